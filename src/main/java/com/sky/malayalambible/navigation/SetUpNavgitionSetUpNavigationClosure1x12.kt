/*
 * Renders the single image destination: it stores "ImageScreen" in the shared
 * utils.screenBackCondition field, then passes three string route arguments to singleimage with
 * the activity and controller.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.image.singleimage
import com.sky.malayalambible.view.utils

// Content of the single image destination.
internal class SetUpNavgitionSetUpNavigationClosure1x12(
  private val mainActivity: MainActivity,
  private val navController: NavHostController,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "ImageScreen"
    // If the bundle or key is missing, Kotlin's nullable toString gives the text "null", so
    // singleimage gets "null" rather than a null value.
    val index = backStackEntry.arguments?.getString("index").toString()
    val value = backStackEntry.arguments?.getString("value").toString()
    val id = backStackEntry.arguments?.getString("id").toString()
    singleimage(index, mainActivity, navController, value, id)
  }
}
