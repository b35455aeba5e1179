/*
 * Back action that resets the shared textqu and im flags, then pops the current screen off the
 * navigation back stack.
 */
package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController

import com.sky.malayalambible.view.utils

internal class ImageshowImagesClosure2x1x1x1(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        utils.textqu = false
        utils.im = false
        navController.popBackStack()
    }
}
