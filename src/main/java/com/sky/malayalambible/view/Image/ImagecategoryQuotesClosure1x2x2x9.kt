/*
 * Back-navigation handler that clears the shared im and textqu flags. It then picks a destination
 * from the shared APPTHEME value and the recorded screenBackHandler name.
 */
package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController

import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal class ImagecategoryQuotesClosure1x2x2x9(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        utils.im = false
        utils.textqu = false
        // A menu route is used only for theme 2 or 4 when screenBackHandler equals "Menu": theme 2
        // goes to menu and theme 4 goes to hambarMenuScreen. Every other combination goes to home
        // with four "/null " path arguments.
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}
