/*
 * Goes back one entry on the given navigation back stack.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavHostController

internal fun PopBackStackAction(navController: NavHostController) {
    navController.popBackStack()
}
