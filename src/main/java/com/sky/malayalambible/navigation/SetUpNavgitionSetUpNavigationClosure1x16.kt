/*
 * Renders the wallpapers of one category: it writes "WallScreen" to utils.screenBackCondition, the
 * same label the category list uses, then passes the category id and name arguments to wallpapers.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.wallpapers

// Content of the wallpapers-in-category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x16(
  private val mainActivity: MainActivity,
  private val navController: NavHostController,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "WallScreen"
    // Both values go through nullable toString, so a missing argument reaches wallpapers as the
    // text "null".
    val imagecategoryid = backStackEntry.arguments?.getString("imagecategoryid").toString()
    val imagecategoryname = backStackEntry.arguments?.getString("imagecategoryname").toString()
    wallpapers(mainActivity, navController, imagecategoryid, imagecategoryname)
  }
}
