/*
 * Sets utils.screenBackCondition to its library tag and composes myLibrary with the activity and
 * controller, ignoring the back-stack entry.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.myLibrary
import com.sky.malayalambible.view.utils

/**
 * The factory only returns the lambda; the tag is written when navigation composes this
 * destination, not when the factory is called.
 */
internal fun SetUpNavgitionSetUpNavigationClosure1x8(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackCondition = "libScreen"
        myLibrary(mainActivity, navController)
    }
