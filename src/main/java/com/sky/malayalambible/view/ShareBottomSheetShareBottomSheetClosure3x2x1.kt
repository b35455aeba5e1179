/*
 * Click handler that starts the suspending hide of the modal bottom sheet from a plain callback by
 * launching it in the given coroutine scope.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShareBottomSheetShareBottomSheetClosure3x2x1(private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the sheet finishes hiding after this handler has already
        // returned.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
