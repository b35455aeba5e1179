/*
 * Supplies one shared predicate object whose invoke ignores its argument and returns false.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetValue

/** Always vetoes bottom-sheet value changes. */
internal object HomeHomeBottomSheetStateClosure : (ModalBottomSheetValue) -> Boolean {
  override fun invoke(it: ModalBottomSheetValue) = false
}
