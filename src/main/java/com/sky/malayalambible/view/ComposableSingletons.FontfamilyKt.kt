package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

/**
 * This holds one shared empty lambda, so the slot it fills renders nothing.
 */
object `ComposableSingletons$FontfamilyKt` {
  // the font sheet's (empty) screen content
  internal val lambda_1: @Composable () -> Unit = {}
}
