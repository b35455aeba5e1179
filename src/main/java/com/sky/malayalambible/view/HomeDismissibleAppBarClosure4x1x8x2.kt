/*
 * Suspending block that opens the sheet offering a choice between audio and text-to-speech; since
 * show() suspends, callers run it from a coroutine.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

internal class HomeDismissibleAppBarClosure4x1x8x2(private val choose_audio_texttospeech_sheet: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        choose_audio_texttospeech_sheet.show()
    }
}
