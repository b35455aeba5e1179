/*
 * A no-argument callback that sets the shared openDialog state to false; repeated calls leave it
 * false.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.MutableState

internal class WallpaperDownloadWallpapersetalertClosure2x1x1x7x1(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dismiss()
    }
    fun dismiss() {
        openDialog.value = false
    }
}
