/*
 * Function object that pops the top destination off the given navigation back stack when invoked.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavHostController

internal class WallfavWallpaperfavouriteClosure2x1x1x1(private val navController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
