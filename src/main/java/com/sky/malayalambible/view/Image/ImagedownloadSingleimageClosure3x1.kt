/*
 * Suspending lambda that hides the given bottom sheet; the scope argument is unused, so hide()
 * runs and suspends in the caller's coroutine.
 */
package com.sky.malayalambible.view.image

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ImagedownloadSingleimageClosure3x1(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
