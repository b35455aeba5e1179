package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Choose Audio Text To Speech Sheet functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x5(
    private val chooseAudioTextToSpeechSheet: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Closes the audio and text-to-speech chooser sheet, suspending until it is fully hidden
        // or cancelled.
        chooseAudioTextToSpeechSheet.hide()
    }
}
