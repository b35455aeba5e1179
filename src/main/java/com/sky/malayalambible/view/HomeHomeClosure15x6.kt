package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Text To Speech functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x6(
    private val texttoSpeech: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspending call; it completes once the text-to-speech sheet is hidden, or ends early on
        // cancellation.
        texttoSpeech.hide()
    }
}
