/*
 * Click handler that, when invoked, navigates the held NavController to the route of
 * Screen.privacy.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

internal class WallpaperDownloadBottomSheetClosure1x1x1x3(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(Screen.privacy.route)
    }
}
