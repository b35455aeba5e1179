/*
 * Renders the videos of one category: it stores "videoshow" in utils.screenBackCondition, then
 * passes the category id and name from the back stack entry to video_show.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.video_show

// Content of the videos-in-category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x18(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "videoshow"
    // The !! throws NullPointerException when there is no arguments bundle, but a missing key
    // still gives null. Because no toString is applied, video_show receives that null unchanged.
    val categoryId = backStackEntry.arguments!!.getString("category_id")
    val categoryName = backStackEntry.arguments!!.getString("category_name")
    video_show(navController, mainActivity, categoryId, categoryName)
  }
}
