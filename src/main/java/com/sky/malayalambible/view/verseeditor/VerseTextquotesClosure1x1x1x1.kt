/*
 * Wraps a NavController as a no-argument callback that pops the back stack when invoked.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.navigation.NavController

class VerseTextquotesClosure1x1x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
