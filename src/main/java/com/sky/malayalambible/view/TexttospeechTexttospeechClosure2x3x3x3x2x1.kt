/*
 * Clears pause, then either stops the engine if it is speaking, or speaks the verse at index with
 * QUEUE_FLUSH.
 */
package com.sky.malayalambible.view

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import java.util.concurrent.atomic.AtomicReference

class TexttospeechTexttospeechClosure2x3x3x3x2x1(val pause: AtomicReference<MutableState<Boolean>?>, private val list: AtomicReference<List<verse>?>, private val index: MutableState<Int>):Function0<Unit> {
    override fun invoke() {
        pause.get()!!.value = false
        // The return skips the speak call, so each invocation either stops speech or starts it,
        // never both.
        if (texttospeechs != null) {
            if (texttospeechs!!.isSpeaking) {
                texttospeechs!!.stop()
                return
            }
        }
        texttospeechs!!.speak(
            list.get()!![index.value].content, TextToSpeech.QUEUE_FLUSH, null, "utteranceId"
        )
    }
}
