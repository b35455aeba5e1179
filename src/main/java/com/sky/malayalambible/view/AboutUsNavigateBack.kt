/*
 * Acts as the back action for the About Us screen. It picks a route from utils.APPTHEME and
 * utils.screenBackHandler, and because it is a Function0 it can be passed wherever a no-argument
 * callback is expected.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

class AboutUsNavigateBack(private val navController: NavController): Function0<Unit> {
    override fun invoke() {
        // Only themes 2 and 4 honour a "Menu" origin, each with its own menu route. Every other
        // case goes to home.
        if( utils.APPTHEME==2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        }

        else if( utils.APPTHEME==4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        }
        else{
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }

    }

}
