/*
 * Back action for the video category screen: it clears utils.res, then picks a destination from
 * utils.APPTHEME and utils.screenBackHandler.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal class NewvideoVideocategoryClosure1x1x1x1(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        utils.res = false
        // Theme 2 goes to the menu route when the back handler is "Menu" and otherwise pops the
        // back stack, while theme 4 uses the hamburger menu screen instead.
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu"){
                navController.navigate(Screen.menu.route)
            }
            else
                navController.popBackStack()
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                // The four placeholder segments give home.route + "/null /null /null /null".
                navController.navigate(Screen.home.route + "/" + "null" + " " + "/" + "null" + " " + "/" + "null" + " " + "/" + "null")
            }
        } else {
            navController.navigate(Screen.home.route + "/" + "null" + " " + "/" + "null" + " " + "/" + "null" + " " + "/" + "null")
        }
    }
}
