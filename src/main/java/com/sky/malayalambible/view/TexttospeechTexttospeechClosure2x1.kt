/*
 * Click handler that hides the voice dropdown by writing false into the shared state. The
 * reference must already be set, because !! throws on null.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// Closes the voice list.
internal class TexttospeechTexttospeechClosure2x1(private val voicedropdown: AtomicReference<MutableState<Boolean>?>) : () -> Unit {
    override fun invoke() {
        voicedropdown.get()!!.value = false
    }
}
