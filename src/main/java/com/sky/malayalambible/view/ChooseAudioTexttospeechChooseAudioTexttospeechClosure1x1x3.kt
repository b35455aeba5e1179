/*
 * Click handler that swaps sheets: it closes the chooser sheet and then opens the text-to-speech
 * sheet, both in one coroutine launched from the shared scope.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x3(private val coroutineScope: AtomicReference<CoroutineScope?>, private val choose_audio_texttospeech_sheet: ModalBottomSheetState, private val texttoSpeech: ModalBottomSheetState):  () -> Unit {
    override fun invoke() {
        coroutineScope.get()!!.launch {
            // Hide the chooser first, then open the text-to-speech sheet
            choose_audio_texttospeech_sheet.hide()
            // hide() suspends until the chooser is hidden, so show() starts only after that.
            // Launching the two calls separately would let them run at the same time.
            texttoSpeech.show()
        }
    }
}
