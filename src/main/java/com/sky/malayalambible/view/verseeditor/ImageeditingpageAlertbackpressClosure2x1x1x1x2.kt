/*
 * Callback that leaves the current screen by popping the navigation back stack once.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.navigation.NavController

internal class ImageeditingpageAlertbackpressClosure2x1x1x1x2(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }

}
