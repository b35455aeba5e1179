/*
 * Renders texteditor after setting the back-condition tag and clearing the shared textapi flag;
 * the entry's arguments are ignored.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.TextQuotes.textapi
import com.sky.malayalambible.view.TextQuotes.texteditor
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x34(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackCondition = "texteditor"
        textapi = false
        texteditor(mainActivity, navController)
    }
