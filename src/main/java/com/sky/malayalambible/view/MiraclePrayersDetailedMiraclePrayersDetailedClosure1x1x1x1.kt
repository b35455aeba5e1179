/*
 * Callback that pops the top destination off the navigation back stack.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavHostController

class MiraclePrayersDetailedMiraclePrayersDetailedClosure1x1x1x1(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
