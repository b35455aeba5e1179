/*
 * Navigates out of the wallpaper category screen when invoked, picking the destination from the
 * global theme number utils.APPTHEME and the back-source string utils.screenBackHandler.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavHostController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

class WallpapercategoryWallpapercategoryClosure1x1x1x1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navigateBack()
    }

    // Themes 2 and 4 return to their own menu screen when the user came from the menu
    private fun navigateBack() {
        when {
            utils.APPTHEME == 2 -> {
                if (utils.screenBackHandler == "Menu") {
                    navController.navigate(Screen.menu.route)
                } else {
                    // The home route is used for any source other than exactly "Menu" and for
                    // every other theme, with four path segments holding the literal text "null"
                    // followed by spaces.
                    navController.navigate(Screen.home.route+"/null /null /null /null")
                }
            }
            utils.APPTHEME == 4 -> {
                if (utils.screenBackHandler == "Menu") {
                    navController.navigate(Screen.hambarMenuScreen.route)
                } else {
                    navController.navigate(Screen.home.route+"/null /null /null /null")
                }
            }
            else -> {
                navController.navigate(Screen.home.route+"/null /null /null /null")
            }
        }
    }
}
