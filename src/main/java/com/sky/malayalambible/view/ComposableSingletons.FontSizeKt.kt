package com.sky.malayalambible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.sky.malayalambible.getNonScaledSp

@Suppress("TestFunctionName", "RedundantUnitReturnType", "ReplaceNotNullAssertionWithElvisReturn", "unused")
object `ComposableSingletons$FontSizeKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1296906510, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            1296906510,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}FontSizeKt.lambda-1.<anonymous> (fontSize.kt:108)"
          )
        }
        Text("-", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20, composer, 6))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-265521595, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            -265521595,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}FontSizeKt.lambda-2.<anonymous> (fontSize.kt:155)"
          )
        }
        Text("+", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20, composer, 6))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1608862331, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            -1608862331,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}FontSizeKt.lambda-3.<anonymous> (fontSize.kt:191)"
          )
        }
        Text("-", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20, composer, 6))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(136282364, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            136282364,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}FontSizeKt.lambda-4.<anonymous> (fontSize.kt:235)"
          )
        }
        Text("+", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20, composer, 6))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }
}
