package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.video_show

// Content of the videos-in-category destination.
internal class SetUpNavgitionSetUpNavigationClosure1x18(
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
      traceEventStart(-324270619, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:175)")
    }
    utils.setScreenBackCondition("videoshow")
    val categoryId = backStackEntry.arguments!!.getString("category_id")
    val categoryName = backStackEntry.arguments!!.getString("category_name")
    video_show(navController, mainActivity, categoryId, categoryName, composer,
        `$dirty` and 0x70 or 8)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
