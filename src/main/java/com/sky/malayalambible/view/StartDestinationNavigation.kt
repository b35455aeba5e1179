/*
 * Builds navigation options that pop back to the graph's start destination and save the popped
 * state.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal fun StartDestinationNavigation(navController: NavHostController): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.findStartDestination().id) {
        // Combined with restoreState, a destination visited again gets back its earlier state.
        saveState = true
    }
    launchSingleTop = true
    restoreState = true
}
