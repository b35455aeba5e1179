/*
 * Wraps an argument-free composable whose call emits no UI and reads no state.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

internal class ComposableSingletonsHomeKtClosure11 {
  // Renders nothing.
  @Composable
  operator fun invoke() {
  }
}
