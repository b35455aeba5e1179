/*
 * Suspending callback that hides the held modal bottom sheet, returning only after the suspending
 * hide() call completes.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class NewvideoplayVideoPlayClosure1x1(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
