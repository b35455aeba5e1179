/*
 * Renders the video player destination: it records "videoplay" in utils.screenBackCondition and
 * forwards three route arguments, an index, a video id and a category name, to video_play.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.video_play

// Content of the video player destination.
internal class SetUpNavgitionSetUpNavigationClosure1x19(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "videoplay"
    // arguments!! throws if the bundle is absent, and each getString may still return null. The
    // name comes from the key "category_name1", not "category_name".
    val index = backStackEntry.arguments!!.getString("index")
    val videoId = backStackEntry.arguments!!.getString("video_id")
    val categoryName = backStackEntry.arguments!!.getString("category_name1")
    video_play(navController, mainActivity, index, videoId, categoryName)
  }
}
