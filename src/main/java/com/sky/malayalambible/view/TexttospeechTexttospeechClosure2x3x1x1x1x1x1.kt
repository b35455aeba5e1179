/*
 * Writes 0 into the shared selector, which the speed button checks against 1. The reference must
 * be set first.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// Shows the pitch slider.
internal class TexttospeechTexttospeechClosure2x3x1x1x1x1x1(private val click: AtomicReference<MutableState<Int>?>) : () -> Unit {
    override fun invoke() {
        click.get()!!.value = 0
    }
}
