/*
 * Renders the subscription destination: on each composition it stores "subscription" in the shared
 * utils.screenBackCondition field, then draws subscription with the activity, without reading the
 * back stack entry.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.subscription
import com.sky.malayalambible.view.utils

// Content of the subscription destination.
internal class SetUpNavgitionSetUpNavigationClosure1x13(
  private val mainActivity: MainActivity,
){
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    utils.screenBackCondition = "subscription"
    subscription(mainActivity)
  }
}
