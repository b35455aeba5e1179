/*
 * Composes home with four string arguments read from the back-stack entry, after setting both
 * utils.screenBackCondition and utils.screenBackHandler.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.home
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x6(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { it: NavBackStackEntry ->
        utils.screenBackCondition = "HomeScreen"
        utils.screenBackHandler = "Home"
        val counter = it.arguments?.getString("counter").toString()
        val chaplcount = it.arguments?.getString("chap").toString()
        val book = it.arguments?.getString("bookname").toString()
        val versecount = it.arguments?.getString("versecount").toString()
        home(
            mainActivity,
            navController,
            counter,
            chaplcount,
            book,
            versecount
        )
    }
