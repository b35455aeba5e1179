package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeKtClosure16 : @Composable () -> Unit {
  // Renders nothing.
  @Composable
  override fun invoke() {
  }
}
