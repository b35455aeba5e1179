/*
 * Supplies the click action that opens the book selection bottom sheet, stores true under the
 * onetimeshowhomescreen preference key and sets the counter state to false.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure12x1x2x1(private val scope: CoroutineScope, private val mainActivity: MainActivity, private val counter: AtomicReference<MutableState<Boolean>?>,
                                     private val bookNames: ModalBottomSheetState,
): () -> Unit {

    override fun invoke() {
        // launch returns at once, so the sheet animates asynchronously while the next two lines
        // run without waiting for it.
        scope.launch { bookNames.show() } //expand bottom sheet
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        // The !! throws NullPointerException if the holder is empty.
        counter.get()!!.value = false
    }

}
