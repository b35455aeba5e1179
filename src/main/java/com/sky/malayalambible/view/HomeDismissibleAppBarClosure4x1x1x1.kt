package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

// Shifts the FAB vertically by the tracked offset in pixels.
internal class HomeDismissibleAppBarClosure4x1x1x1(private val fabOffsetHeightPx: MutableState<Float>) :
    (Density) -> IntOffset {
  /**
   * Negated so a positive offset moves the FAB up; e.g. 12.6f gives IntOffset(0, -13).
   */
  override fun invoke(density: Density): IntOffset {
    return IntOffset(0, -(fabOffsetHeightPx.value.roundToInt()))
  }
}
