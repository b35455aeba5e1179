/*
 * A suspend function object that hides the given modal bottom sheet when called. The coroutine
 * scope argument is ignored.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

class WallpaperDownloadWallpaperdownloadClosure1x1(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
