/*
 * Back action: clears the shared imshow flag first, then pops the top destination off the
 * navigation back stack.
 */
package com.sky.malayalambible.view.image

import androidx.navigation.NavHostController

import com.sky.malayalambible.view.Image.imshow

internal class ImagedownloadSingleimageClosure4x1x1x1x1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        imshow = false
        navController.popBackStack()
    }
}
