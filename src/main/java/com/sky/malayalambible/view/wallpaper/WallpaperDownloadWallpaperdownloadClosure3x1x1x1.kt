/*
 * Zero-argument callback that pops the current destination off the navigation back stack.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavHostController

class WallpaperDownloadWallpaperdownloadClosure3x1x1x1(private val navController: NavHostController): Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }

}
