/*
 * Handles the back action from the library screen by choosing a navigation target from global
 * flags in utils: APPTHEME, myLibraryFav_Screen, screenBackHandler and backpress. Before each
 * popBackStack, and at the start of every branch when APPTHEME is not 2, it clears res, im, textqu
 * and imshow; the APPTHEME 2 branches that navigate leave those flags as they are.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavHostController

import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.Image.imshow

class MyLibraryMyLibraryClosure2x1x1x1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        if (utils.APPTHEME == 2) {
            if (utils.myLibraryFav_Screen == 0) {
                if (utils.screenBackHandler == "Menu") {
                    navController.navigate(Screen.menu.route)
                } else {
                    // The home route takes four path segments, each filled here with the literal
                    // text "null ".
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            } else {
                utils.res = false
                utils.im = false
                imshow = false
                utils.textqu = false
                navController.popBackStack()
            }
        } else {
            utils.res = false
            utils.im = false
            imshow = false
            utils.textqu = false
            // APPTHEME 4 ignores myLibraryFav_Screen; a Menu origin goes to hambarMenuScreen only
            // when backpress is "Myliberary", and otherwise pops the back stack.
            if (utils.APPTHEME == 4) {
                if (utils.screenBackHandler == "Menu") {
                    if (utils.backpress == "Myliberary") {
                        navController.navigate(Screen.hambarMenuScreen.route)
                    } else {
                        navController.popBackStack()
                    }
                } else {
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            } else {
                if (utils.myLibraryFav_Screen == 0) {
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                } else {
                    navController.popBackStack()
                }
            }
        }
    }
}
