/*
 * Renders the favourite videos destination: it writes "videofavScreen" to
 * utils.screenBackCondition, reads the "videoimage" and "id" route arguments and passes them as
 * strings to favvideo.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.favvideo

// Content of the favourite videos destination.
internal class SetUpNavgitionSetUpNavigationClosure1x20(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "videofavScreen"
    // arguments!! throws NullPointerException if there is no bundle, while a missing key becomes
    // the text "null" after toString.
    val videoimage = backStackEntry.arguments!!.getString("videoimage").toString()
    val sId = backStackEntry.arguments!!.getString("id").toString()
    favvideo(navController, mainActivity, videoimage, sId)
  }
}
