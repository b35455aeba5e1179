package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.favvideo

// Content of the favourite videos destination.
internal class SetUpNavgitionSetUpNavigationClosure1x20(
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
      traceEventStart(-397855197, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:203)")
    }
    utils.setScreenBackCondition("videofavScreen")
    val videoimage = backStackEntry.arguments!!.getString("videoimage").toString()
    val sId = backStackEntry.arguments!!.getString("id").toString()
    favvideo(navController, mainActivity, videoimage, sId, composer, `$dirty` and 0x70 or 8)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
