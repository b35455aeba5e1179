/*
 * Renders the video category destination: on each composition it sets utils.screenBackCondition to
 * "videocategory", then draws videocategory with the controller and activity, without reading any
 * route arguments.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.videocategory

// Content of the video category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x17(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "videocategory"
    videocategory(navController, mainActivity)
  }
}
