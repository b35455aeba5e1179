/*
 * Clears the shared calenderAppinfocall flag and tags the screen before drawing sample_calendar;
 * the constructor takes the activity first, the same order sample_calendar receives.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.calenderAppinfocall
import com.sky.malayalambible.view.sample_calendar
import com.sky.malayalambible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x30(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "CalendarScreen"
        // The flag is reset to false every time this entry composes, so sample_calendar starts its
        // composition with it false, whatever value was left from earlier.
        calenderAppinfocall = false
        sample_calendar(mainActivity, navController)
    }
}
