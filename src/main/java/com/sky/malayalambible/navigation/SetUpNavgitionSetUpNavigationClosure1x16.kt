package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.wallpapers

// Content of the wallpapers-in-category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x16(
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
      traceEventStart(-250686041, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:162)")
    }
    utils.setScreenBackCondition("WallScreen")
    val imagecategoryid = backStackEntry.arguments?.getString("imagecategoryid").toString()
    val imagecategoryname = backStackEntry.arguments?.getString("imagecategoryname").toString()
    wallpapers(mainActivity, navController, imagecategoryid, imagecategoryname, composer,
        `$dirty` shr 3 and 14 or 64)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
