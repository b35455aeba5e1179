/*
 * Navigates the given controller to the menu screen's route whenever this no-argument function is
 * called.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

internal class HomeDismissibleAppBarClosure5x1x2x1x1(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.menu.route)
    }
}
