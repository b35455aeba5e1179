/*
 * Returns a back handler that clears the utils flags textqu and im before popping the navigation
 * back stack.
 */
package com.sky.malayalambible.view.TextQuotes

import androidx.navigation.NavController

import com.sky.malayalambible.view.utils

internal fun TextquoteseditorPopBack(navController: NavController): Function0<Unit> {
    return {
        utils.textqu = false
        utils.im = false
        navController.popBackStack()

    }
}
