/*
 * Click handler that sets the shared flag to true. TexttospeechTexttospeechClosure2x1 and picking
 * a voice set it back to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// Opens the voice list.
internal class TexttospeechTexttospeechClosure2x3x1x1x2x3x1(private val voiceDropdown: AtomicReference<MutableState<Boolean>?>) : () -> Unit {
    override fun invoke() {
        voiceDropdown.get()!!.value = true
    }
}
