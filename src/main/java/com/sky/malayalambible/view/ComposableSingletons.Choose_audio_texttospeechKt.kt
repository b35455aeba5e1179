package com.sky.malayalambible.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("TestFunctionName", "RedundantUnitReturnType", "ReplaceNotNullAssertionWithElvisReturn", "unused")
object `ComposableSingletons$Choose_audio_texttospeechKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2017413133, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            -2017413133,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}Choose_audio_texttospeechKt.lambda-1.<anonymous> (choose_audio_texttospeech.kt:135)"
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }
}
