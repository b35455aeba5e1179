/*
 * Sets two shared utils fields, a screen tag and a back-handler tag, then draws menuscreen with
 * the held controller and activity; the entry's arguments are ignored.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.menuscreen
import com.sky.malayalambible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x3(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.screenBackCondition = "MenuScreen"
        // Both fields are written before menuscreen is called, so any reads made during its
        // composition see the Menu values.
        utils.screenBackHandler = "Menu"
        menuscreen(navController, mainActivity = mainActivity)
    }
}
