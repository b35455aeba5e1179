/*
 * Keeps nineteen composable lambdas, each built once when the object is first accessed, so every
 * read of a field yields the same instance across compositions. Each body opens a trace section
 * only while a system trace is running, and closes it before returning. Eleven of them take the
 * Composer and the change flags; the other eight also receive a RowScope as a row content slot.
 * Only lambda_17 emits UI: a full-size card with 16 dp corners whose content is lambda_16, which
 * draws nothing. lambda_16 is declared first, so it is set before the card reads it.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Turns off these IDE inspections for everything inside the object and has no effect at run time.
 */
@Suppress("TestFunctionName", "RedundantUnitReturnType", "ReplaceNotNullAssertionWithElvisReturn", "unused")
object `ComposableSingletons$CalendarKt` {
  /**
   * The first argument is the key, which is repeated in traceEventStart so the trace entry matches
   * this lambda's group; the second is the library's tracked flag, here false. There is no skip
   * check, so each call runs both trace guards.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(2021775929, false) {
        composer: Composer, changed: Int ->
      if (isTraceInProgress()) {
        // Receives the key, the caller's change flags and a text label that names this lambda in
        // the trace.
        traceEventStart(
          2021775929,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-1.<anonymous> (calendar.kt:155)"
        )
      }
      // The guard is checked again rather than remembered, so the end call depends on tracing
      // still being active at this point.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Same trace-only body as lambda_1 under its own key; each field has a distinct key so their
   * groups stay apart.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1529135330, false) {
        composer: Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          1529135330,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-2.<anonymous> (calendar.kt:158)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Another trace-only lambda; a negative key is passed the same way as a positive one.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1054056075, false) { composer:
        Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          -1054056075,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-3.<anonymous> (calendar.kt:161)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Trace-only as well; the label text passed below is the only thing that tells these lambdas
   * apart in a trace.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(544419161, false) { composer:
        Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          544419161,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-4.<anonymous> (calendar.kt:218)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Same shape as lambda_4, differing only in its key and label.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-970214448, false) { composer:
        Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          -970214448,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-5.<anonymous> (calendar.kt:221)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Trace-only; nothing is composed between the start and end calls, so it adds no layout nodes.
   */
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(1493621260, false) { composer:
        Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          1493621260,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-6.<anonymous> (calendar.kt:256)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Like the others, this lambda is created at object initialization even if it is never invoked.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(116748548, false) { composer:
        Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          116748548,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-7.<anonymous> (calendar.kt:150)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * First of the RowScope lambdas: the scope arrives as the first parameter, ahead of the
   * Composer, in Function3's order.
   */
  internal val lambda_8: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(2117632077, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        2117632077,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-8.<anonymous> (calendar.kt:269)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * RowScope slot with a trace-only body; nothing is placed in the row because the body composes
   * nothing.
   */
  internal val lambda_9: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-341492372, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        -341492372,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-9.<anonymous> (calendar.kt:282)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-1045804563, false) {
        composer: Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          -1045804563,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-10.<anonymous> (calendar.kt:609)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(109337892, false) {
        composer: Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          109337892,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-11.<anonymous> (calendar.kt:612)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * RowScope lambda; the change flags are only forwarded to traceEventStart.
   */
  internal val lambda_12: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1295542640, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        1295542640,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-12.<anonymous> (calendar.kt:880)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  internal val lambda_13: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1156586741, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        -1156586741,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-13.<anonymous> (calendar.kt:889)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * This lambda and lambda_15 share the row-slot shape and the trace-only body, each under its own
   * key.
   */
  internal val lambda_14: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(564690547, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        564690547,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-14.<anonymous> (calendar.kt:990)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  internal val lambda_15: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(962585329, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        962585329,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-15.<anonymous> (calendar.kt:1000)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Content of the card in lambda_17; it emits nothing, so the card renders as an empty rounded
   * surface.
   */
  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(-715024087, false) {
        composer: Composer, changed: Int ->
      if (isTraceInProgress()) {
        traceEventStart(
          -715024087,
          changed,
          -1,
          "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-16.<anonymous> (calendar.kt:3106)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }

  /**
   * Unlike the others, this lambda can skip: it checks the change flags before doing any work.
   */
  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(-940782138, false) {
        composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        // Jumps past this group and leaves the previously composed card in place.
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            -940782138,
            changed,
            -1,
            "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-17.<anonymous> (calendar.kt:3142)"
          )
        }
        // Fills all the space its parent offers, rounds each corner by 16 dp and composes
        // lambda_16 inside; every Card parameter not given here takes its default.
        Card(
              modifier = Modifier.fillMaxSize(),
              shape = RoundedCornerShape(16.dp),
              content = lambda_16)
        // Runs after Card returns, so the trace section covers the whole card.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
  }

  /**
   * RowScope slot that draws nothing; like every lambda except lambda_17, it has no skip check.
   */
  internal val lambda_18: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1420036209, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        -1420036209,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-18.<anonymous> (calendar.kt:3176)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Last field, initialized after lambda_18; like it, it composes only the trace calls.
   */
  internal val lambda_19: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1839566008, false) { rowScope: RowScope, composer: Composer, changed: Int
        ->
    if (isTraceInProgress()) {
      traceEventStart(
        1839566008,
        changed,
        -1,
        "com.sky.malayalambible.view.ComposableSingletons${"$"}CalendarKt.lambda-19.<anonymous> (calendar.kt:3179)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
