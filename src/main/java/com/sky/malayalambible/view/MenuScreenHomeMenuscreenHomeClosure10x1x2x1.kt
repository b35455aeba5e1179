/*
 * Works as a no-argument callback. The scope and the counter are read from their AtomicReferences
 * only when the callback fires, so both must be set by then or the !! calls throw.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuScreenHomeMenuscreenHomeClosure10x1x2x1(
    private val scope: AtomicReference<CoroutineScope?>,
    private val mainActivity: MainActivity,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        onConfirm()
    }
    // Hides the book sheet, remembers that the home screen hint was shown and closes it
    private fun onConfirm() {
        // launch returns at once, so the preference write and the state change below run before
        // the sheet has finished hiding.
        scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure10x1x2x1x1(booknames))
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        counter.get()!!.value = false
    }
}
