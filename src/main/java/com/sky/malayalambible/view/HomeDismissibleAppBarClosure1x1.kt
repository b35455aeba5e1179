/*
 * Suspending callback that hides the settings bottom sheet and then the book-names sheet, the
 * first hide finishing before the second starts.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure1x1(
    private val modalBottomSheetStateSetting: ModalBottomSheetState,
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // This runs inside a coroutine because hide suspends while the sheet animates.
    modalBottomSheetStateSetting.hide()
    booknames.hide()
  }
}
