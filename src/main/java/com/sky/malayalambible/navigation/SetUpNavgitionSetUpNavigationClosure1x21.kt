/*
 * Renders the feedback destination: it sets utils.screenBackCondition to "FeedbackScreen" and
 * passes the "screenName" route argument to feedback with the controller and activity.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.feedback
import com.sky.malayalambible.view.utils

// Content of the feedback destination.
internal class SetUpNavgitionSetUpNavigationClosure1x21(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "FeedbackScreen"
    // A missing bundle throws at !!, while a missing key reaches feedback as the string "null".
    val screenName = backStackEntry.arguments!!.getString("screenName").toString()
    feedback(navController, mainActivity, screenName)
  }
}
