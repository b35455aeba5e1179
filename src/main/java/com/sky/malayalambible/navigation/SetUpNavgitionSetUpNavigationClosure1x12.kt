package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.image.singleimage
import com.sky.malayalambible.view.utils

// Content of the single image destination.
internal class SetUpNavgitionSetUpNavigationClosure1x12(
  private val mainActivity: MainActivity,
  private val navController: NavHostController,
  private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer?, Int, Unit> {
  public override operator fun invoke(
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    it: Int,
  ) {
    if (isTraceInProgress()) {
      traceEventStart(-103516885, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:131)")
    }
    utils.setScreenBackCondition("ImageScreen")
    val index = backStackEntry.arguments?.getString("index").toString()
    val value = backStackEntry.arguments?.getString("value").toString()
    val id = backStackEntry.arguments?.getString("id").toString()
    singleimage(index, mainActivity, navController, value, id, composer,
        `$dirty` and 0x70 or 512)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
