/*
 * Callback that clears the shared utils.res flag first, then navigates to the video category
 * screen through the given NavController.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

class NewvideoshowVideoShowClosure2x1x1x1(private val navController: NavController)
    :()-> Unit {
    override fun invoke() {
        utils.res = false
        navController.navigate(Screen.videocategory.route)
    }

}
