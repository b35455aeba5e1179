/*
 * Click action that sets the shared fontChecker state to 2, the value that marks the Font Size tab
 * as selected.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class FontfamilyDisplayfontClosure2x1x2x1x1x3(
    private val fontChecker: AtomicReference<MutableState<Int>?>
) : () -> Unit {
    override fun invoke() {
        fontChecker.get()!!.value = 2
    }
}
