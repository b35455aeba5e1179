/*
 * Renders the wallpaper category destination: it writes "WallScreen" to utils.screenBackCondition
 * and clears the shared wallcat flag before drawing wallpapercategory, without reading the back
 * stack entry.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.wallcat
import com.sky.malayalambible.view.wallpaper.wallpapercategory

// Content of the wallpaper category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x15(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "WallScreen"
    // This reset runs on every composition and before wallpapercategory is called, so that call
    // starts with wallcat set to false.
    wallcat = false
    wallpapercategory(navController, mainActivity)
  }
}
