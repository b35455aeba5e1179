/*
 * Picks the search composable by app theme after setting the back-condition tag; the back-stack
 * entry is not read.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.searcher
import com.sky.malayalambible.view.theme_Five_search
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x7(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackCondition = "SearchScreen"
        if (utils.APPTHEME == 5) {
            theme_Five_search(mainActivity, navController)
        } else {
            searcher(mainActivity, navController)
        }
    }
