/*
 * Closure that keeps the MainActivity and NavController given at construction and uses both each
 * time it is invoked: first it stores 0 under utils.FAV_POS, then it navigates.
 */
package com.sky.malayalambible.view.TextQuotes

import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal class EditorTexteditorClosure1x1x1x2(
    private val mainActivity: MainActivity,
    private val navController: NavController
) : Function0<Unit> {
    // Resets the saved favourites position and opens the favourites screen
    override fun invoke() {
        utils.sharedHelper.putInt(mainActivity, utils.FAV_POS, 0)
        // Because the write comes first, the stored value is already 0 when navigation starts, and
        // the route is Screen.fav.route followed by " /0".
        navController.navigate(Screen.fav.route + " /0")
    }
}
