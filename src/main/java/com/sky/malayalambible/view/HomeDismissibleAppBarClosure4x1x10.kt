/*
 * Click callback that opens the widget bottom sheet by launching show in the given scope, so
 * non-suspending code can call it.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure4x1x10(private val coroutineScope: CoroutineScope,
    private val modalBottomSheetStateWidget: ModalBottomSheetState) :
    () -> Unit {
  override fun invoke(): Unit {
    // The callback returns at once and the sheet animates in afterwards.
    coroutineScope.launch {
      modalBottomSheetStateWidget.show()
    }
  }
}
