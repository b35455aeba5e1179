/*
 * Renders the miracle prayer detail destination: it stores "miracleprayerdescription" in
 * utils.screenBackCondition and passes the "index" route argument to MiraclePrayersDetailed with
 * the activity and controller.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.MiraclePrayersDetailed
import com.sky.malayalambible.view.utils

// Content of the miracle prayer detail destination.
internal class SetUpNavgitionSetUpNavigationClosure1x2(
  private val mainActivity: MainActivity,
  private val navController: NavHostController,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "miracleprayerdescription"
    // index is passed as a string, and a missing bundle or key becomes the text "null" through
    // nullable toString.
    val index = backStackEntry.arguments?.getString("index").toString()
    MiraclePrayersDetailed(mainActivity, navController, index)
  }
}
