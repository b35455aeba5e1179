/*
 * Acts as a no-argument callback that pops the top destination off the given navigation back
 * stack.
 */
package com.sky.malayalambible.view.image

import androidx.navigation.NavHostController

internal class QuotesFavouriteFavouritequotesClosure2x1x1x1(val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
