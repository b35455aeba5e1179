package com.sky.malayalambible.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("TestFunctionName", "RedundantUnitReturnType", "ReplaceNotNullAssertionWithElvisReturn", "unused")
object `ComposableSingletons$FontfamilyKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(698554178, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            698554178,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}FontfamilyKt.lambda-1.<anonymous> (fontfamily.kt:271)"
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }
}
