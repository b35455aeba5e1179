/*
 * Each call flips the shared transition state's target Boolean, so false becomes true and true
 * becomes false.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState

class HomeHomeClosure3x3x1x1x1x2(private val state: MutableTransitionState<Boolean>) : Function0<Unit> {
  override operator fun invoke() {
      state.targetState = !state.targetState
  }
}
