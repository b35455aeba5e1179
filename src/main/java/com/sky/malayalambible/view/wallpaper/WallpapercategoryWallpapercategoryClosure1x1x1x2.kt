/*
 * Sets the shared utils.myLibraryFav_Screen value to 5, then navigates to the my-library route;
 * the assignment comes before the navigate call on every invocation.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavHostController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

class WallpapercategoryWallpapercategoryClosure1x1x1x2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navigateToMylib()
    }
    private fun navigateToMylib() {
        utils.myLibraryFav_Screen = 5
        navController.navigate(Screen.mylib.route)
    }
}
