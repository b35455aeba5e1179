/*
 * Navigates the given NavController to the daily verse route each time this click handler is
 * invoked.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

internal class HomeDismissibleAppBarClosure4x1x4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.daily_verse.route)
    }
}
