/*
 * Navigates to Screen.mylib after setting utils.myLibraryFav_Screen to 6.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal class NewvideoVideocategoryClosure1x1x1x2(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // Written before navigate, so the shared value is already set when navigation starts.
        utils.myLibraryFav_Screen = 6
        navController.navigate(Screen.mylib.route)
    }
}
