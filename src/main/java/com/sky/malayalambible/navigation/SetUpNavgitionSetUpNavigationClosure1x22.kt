/*
 * Draws the AboutUs screen for a navigation back stack entry, passing along the controller and
 * activity it holds; the entry's arguments are never read.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.AboutUs
import com.sky.malayalambible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x22(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The tag is written before AboutUs is called, so any read during that call sees this
        // value, and each recomposition writes it again.
        utils.screenBackCondition = "AboutUsScreen"
        AboutUs(navController, mainActivity)
    }
}
