package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.videocategory

// Content of the video category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x17(
  private val navController: NavHostController,
  private val mainActivity: MainActivity,
  private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer?, Int, Unit> {
  public override operator fun invoke(
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    it: Int,
  ) {
    if (isTraceInProgress()) {
      traceEventStart(1860005318, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:169)")
    }
    utils.setScreenBackCondition("videocategory")
    videocategory(navController, mainActivity, composer, `$dirty` and 0x70 or 8)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
