/*
 * Navigates the given NavController to the search screen's route whenever this handler is invoked.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen

internal class HomeDismissibleAppBarClosure4x1x6(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.search.route)
    }
}
