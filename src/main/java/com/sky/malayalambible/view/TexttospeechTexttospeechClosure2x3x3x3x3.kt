/*
 * Steps playback forward by one verse. It holds pastandprevious_status true for 500 ms. When pause
 * is false it stops speech and only advances the index. When pause is true it advances and speaks
 * the new verse with QUEUE_FLUSH. The new index is then saved through utils.sharedHelper and the
 * shown text is replaced.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

class TexttospeechTexttospeechClosure2x3x3x3x3(private val pastandprevious_status: AtomicReference<MutableState<Boolean>?>, private val pause: AtomicReference<MutableState<Boolean>?>,private val index: MutableState<Int>,private val list: AtomicReference<List<verse>?>,private val mainActivity: MainActivity,private val text: MutableState<AnnotatedString>):Function0<Unit> {
        override fun invoke() {
            pastandprevious_status.get()!!.value = true
            val handler = Handler(Looper.getMainLooper())
            // This flag is cleared later on the main looper, so it stays set for half a second
            // after each tap.
            handler.postDelayed({
                pastandprevious_status.get()!!.value = false
            }, 500)
            if (!pause.get()!!.value) {
                println("Stop Clicked isSpeaking")
                texttospeechs!!.stop()
                // For example, index 7 becomes 8. Verse 8 is saved and displayed below but stays
                // silent.
                index.value++
            } else {
                index.value++
                texttospeechs!!.speak(list.get()!![index.value].content, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")

            }
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, index.value)
            text.value = AnnotatedString(list.get()!![index.value].content)
    }
}
