/*
 * Sets utils.screenBackCondition to its splash tag and then composes onboarding with the
 * controller and activity, ignoring the entry's arguments.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.onboarding
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x4(
    navController: NavHostController,
    mainActivity: MainActivity
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackCondition = "SplashScreen"

        onboarding(navController, mainActivity)
    }
