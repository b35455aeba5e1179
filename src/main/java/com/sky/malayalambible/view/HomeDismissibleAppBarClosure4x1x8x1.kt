/*
 * Suspending block that opens the text-to-speech bottom sheet; because show() suspends, it must
 * run inside a coroutine, such as one started with launch.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

internal class HomeDismissibleAppBarClosure4x1x8x1(
    private val texttoSpeech: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        texttoSpeech.show()
    }
}
