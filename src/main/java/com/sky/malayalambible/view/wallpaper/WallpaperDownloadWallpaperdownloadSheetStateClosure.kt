/*
 * Bottom sheet state-change check that refuses only HalfExpanded and allows every other target
 * value.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.material.ModalBottomSheetValue

internal
object WallpaperDownloadWallpaperdownloadSheetStateClosure : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
