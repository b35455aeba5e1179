/*
 * Composes daily_verse after setting utils.screenBackCondition to its tag, ignoring the back-stack
 * entry.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.daily_verse
import com.sky.malayalambible.view.utils

/**
 * Because the tag is a shared field, each composition of this content overwrites whatever tag
 * another destination set before it.
 */
internal fun SetUpNavgitionSetUpNavigationClosure1x9(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackCondition = "DailyVersScreen"
        daily_verse(mainActivity, navController)
    }
