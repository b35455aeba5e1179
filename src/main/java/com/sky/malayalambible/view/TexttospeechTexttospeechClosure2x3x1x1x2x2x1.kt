package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// The slider's value; texttospeech() keeps it in the preferences and hands it to the engine.
internal class TexttospeechTexttospeechClosure2x3x1x1x2x2x1(private val range: AtomicReference<MutableState<String?>?>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        range.get()!!.value = value.toString()
    }
}
