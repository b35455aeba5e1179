package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.video_play

// Content of the video player destination.
internal class SetUpNavgitionSetUpNavigationClosure1x19(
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
      traceEventStart(1786420740, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:189)")
    }
    utils.setScreenBackCondition("videoplay")
    val index = backStackEntry.arguments!!.getString("index")
    val videoId = backStackEntry.arguments!!.getString("video_id")
    val categoryName = backStackEntry.arguments!!.getString("category_name1")
    video_play(navController, mainActivity, index, videoId, categoryName, composer,
        `$dirty` and 0x70 or 8)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
