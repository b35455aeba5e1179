/*
 * Sets the shared myLibraryFav_Screen value to 3 and then navigates to the mylib route, so the
 * value is already in place when navigation is requested.
 */
package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController

import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal class ImageshowImagesClosure2x1x1x2(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        utils.myLibraryFav_Screen = 3
        navController.navigate(Screen.mylib.route)
    }
}
