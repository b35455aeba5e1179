/*
 * Back-navigation callback that pops the top destination off the NavHostController's back stack.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.navigation.NavHostController

class VerseditorVerseimageClosure3x1x1x1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
