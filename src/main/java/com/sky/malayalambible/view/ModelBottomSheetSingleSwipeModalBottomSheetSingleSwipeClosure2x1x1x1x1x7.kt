/*
 * Suspending callback that hides the bottom sheet state passed to its constructor, then shows the
 * sheet named modalBottomSheetStates.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x7(
    private val modalBottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide()
        // Begins only after hide() returns, because each suspending call waits for the one before
        // it.
        modalBottomSheetStates.show()
    }
}
