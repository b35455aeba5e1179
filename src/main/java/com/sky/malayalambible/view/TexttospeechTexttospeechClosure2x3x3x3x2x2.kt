/*
 * Speaks the verse at index and drops any queued speech, then sets pause to true. The previous and
 * next closures read that true value as the sign to speak the verse they move to.
 */
package com.sky.malayalambible.view

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import java.util.concurrent.atomic.AtomicReference

class TexttospeechTexttospeechClosure2x3x3x3x2x2(private val list: AtomicReference<List<verse>?>, private val index: MutableState<Int>, private val pause: AtomicReference<MutableState<Boolean>?>):Function0<Unit> {
    override fun invoke() {
        texttospeechs!!.speak(list.get()!![index.value].content, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
        pause.get()!!.value = true
    }
}
