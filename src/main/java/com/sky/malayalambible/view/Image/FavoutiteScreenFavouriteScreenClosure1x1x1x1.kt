/*
 * Back-navigation handler: sets utils.res, utils.im, imshow and utils.textqu to false, then pops
 * the navigation back stack.
 */
package com.sky.malayalambible.view.image

import androidx.navigation.NavController

import com.sky.malayalambible.view.Image.imshow
import com.sky.malayalambible.view.utils

internal class FavoutiteScreenFavouriteScreenClosure1x1x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        utils.res = false
        utils.im = false
        imshow = false
        utils.textqu = false
        navController.popBackStack()

    }

}
