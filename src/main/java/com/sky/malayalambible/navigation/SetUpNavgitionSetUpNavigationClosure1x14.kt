/*
 * Renders the favourite images destination: it stores "FavScreen" in utils.screenBackCondition,
 * reads the "position" argument and hands it to favouriteScreen with the controller and activity.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.image.favouriteScreen
import com.sky.malayalambible.view.utils

// Content of the favourite images destination.
internal class SetUpNavgitionSetUpNavigationClosure1x14(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "FavScreen"
    // A missing bundle or key becomes the string "null" through nullable toString.
    val position = backStackEntry.arguments?.getString("position").toString()
    favouriteScreen(navController, mainActivity, position)
  }
}
