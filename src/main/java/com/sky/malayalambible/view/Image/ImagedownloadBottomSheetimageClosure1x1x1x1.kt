/*
 * Acts as a no-argument click callback that, when invoked, navigates the held NavController to the
 * terms-and-conditions route.
 */
package com.sky.malayalambible.view.image

import androidx.navigation.NavController

import com.sky.malayalambible.navigation.Screen

internal class ImagedownloadBottomSheetimageClosure1x1x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.termsandCondition.route)
    }

}
