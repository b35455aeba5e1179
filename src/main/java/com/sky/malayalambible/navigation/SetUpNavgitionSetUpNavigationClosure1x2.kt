package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.MiraclePrayersDetailed
import com.sky.malayalambible.view.utils

// Content of the miracle prayer detail destination.
internal class SetUpNavgitionSetUpNavigationClosure1x2(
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
      traceEventStart(-791506350, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:50)")
    }
    utils.setScreenBackCondition("miracleprayerdescription")
    val index = backStackEntry.arguments?.getString("index").toString()
    MiraclePrayersDetailed(mainActivity, navController, index, composer,
        `$dirty` shr 3 and 14 or 64)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
