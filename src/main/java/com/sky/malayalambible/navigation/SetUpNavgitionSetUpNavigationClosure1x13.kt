package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.subscription
import com.sky.malayalambible.view.utils

// Content of the subscription destination.
internal class SetUpNavgitionSetUpNavigationClosure1x13(
  private val mainActivity: MainActivity,
  private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer?, Int, Unit> {
  public override operator fun invoke(
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    it: Int,
  ) {
    if (isTraceInProgress()) {
      traceEventStart(2007174474, it, -1,
          "com.sky.malayalambible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:141)")
    }
    utils.setScreenBackCondition("subscription")
    subscription(mainActivity, composer, `$dirty` shr 3 and 14)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
