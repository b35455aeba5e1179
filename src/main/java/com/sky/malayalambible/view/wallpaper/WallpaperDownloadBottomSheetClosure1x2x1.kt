/*
 * Click handler that closes the modal bottom sheet by starting a coroutine in the given scope.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WallpaperDownloadBottomSheetClosure1x2x1(private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState) : Function0<Unit> {
    override fun invoke() {
        // Hide the bottom sheet on the given scope
        coroutineScope.launch {
            // hide is a suspend function that waits for the sheet animation, so it cannot be
            // called directly from this plain invoke.
            sheetState.hide()
        }
    }
}
