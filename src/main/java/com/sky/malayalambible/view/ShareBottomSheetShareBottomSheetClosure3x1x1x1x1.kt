/*
 * Click handler that counts taps in the package-level blink counter and moves the verse background
 * index, held in the atomic reference, to the next background.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal class ShareBottomSheetShareBottomSheetClosure3x1x1x1x1(private val mainActivity: MainActivity, private val index1: AtomicReference<MutableState<Int>?>) : () -> Unit {
    override fun invoke() {
        com.sky.malayalambible.view.blink++
        if (blink > 2) utils.sharedHelper.putBoolean(mainActivity, "onetimeblink", true)
        // Cycle to the next verse background, wrapping around after the last one
        if (index1.get()!!.value == utils.verseBackground.size - 1) index1.get()!!.value = 0
        else index1.get()!!.value = index1.get()!!.value + 1
    }
}
