/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package com.sky.malayalambible.view.wallpaper

internal object WallpaperDownloadWallpaperdownloadClosure4 : () -> Unit {
    override fun invoke() = Unit

}
