/*
 * Sets the shared openDialog state to false; any composable reading it sees the change on its next
 * recomposition.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.MutableState

internal class WallfavWallpapersetalert1Closure2x1x1x7x1(val openDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
