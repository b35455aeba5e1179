/*
 * Wraps a NavController in a no-argument function that navigates to the home screen route when
 * called.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

class HomeDismissibleAppBarClosure5x1x1x3x1x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The appended segments are the literal text null rather than Kotlin nulls, and three of
        // them keep a trailing space.
        navController.navigate(Screen.home.route + "/null /null /null /null")
    }
}
