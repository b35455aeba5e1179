/*
 * Suspending function object that hides the bottom sheet whose state it holds, so a coroutine
 * scope can run it as a block.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class SettingButtonSheetSettingButtonSheetClosure3x1(
    private val modalBottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet's hide animation ends, so the block completes only once
        // the sheet is hidden.
        modalBottomSheetState.hide()
    }
}
