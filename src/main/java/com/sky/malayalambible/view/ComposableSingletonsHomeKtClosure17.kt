package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeKtClosure17 : @Composable () -> Unit {
  // Renders nothing.
  @Composable
  override fun invoke() {
  }
}
