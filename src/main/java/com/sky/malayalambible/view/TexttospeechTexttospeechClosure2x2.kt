/*
 * Fills the voice dropdown with one item per voice of the shared texttospeechs engine, each
 * labelled with the voice name. Picking an item stores that Voice in the shared voice state and
 * closes the dropdown. When the engine is null or has no voices, orEmpty() leaves the menu empty.
 */
package com.sky.malayalambible.view

import android.speech.tts.Voice
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// The voice list: the engine's voices; a picked voice is used from the next spoken verse on.
internal class TexttospeechTexttospeechClosure2x2(
    private val voice: AtomicReference<MutableState<Voice>?>,
    private val voicedropdown: AtomicReference<MutableState<Boolean>?>,
    private val pressed: AtomicReference<MutableState<Boolean>?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        texttospeechs?.voices.orEmpty().forEach { item ->
            DropdownMenuItem(onClick = {
                voice.get()!!.value = item
                voicedropdown.get()!!.value = false
            }) { Text(item.name) }
        }
    }
}
