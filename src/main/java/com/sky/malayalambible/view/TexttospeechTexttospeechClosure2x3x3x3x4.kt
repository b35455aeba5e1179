/*
 * Toggles showoption, turning false into true and true into false. It reads the state through the
 * AtomicReference on each call, so the reference must be filled before the first invoke.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

class TexttospeechTexttospeechClosure2x3x3x3x4(private val showoption: AtomicReference<MutableState<Boolean>?>):Function0<Unit> {
    override fun invoke() {
        if (!showoption.get()!!.value) {
            showoption.get()!!.value = true
        } else {
            showoption.get()!!.value = false
        }
    }
}
