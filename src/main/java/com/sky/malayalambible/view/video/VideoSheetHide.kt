/*
 * Suspending lambda that closes the given modal bottom sheet when run in a coroutine.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class VideoSheetHide(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the hide animation completes or is cancelled.
        sheetState.hide()
    }
}
