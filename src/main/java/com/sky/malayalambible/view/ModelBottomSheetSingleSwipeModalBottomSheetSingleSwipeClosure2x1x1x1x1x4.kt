/*
 * Swaps sheets in sequence: it hides the sheet it holds, waits for that, then calls show() on
 * modalBottomSheetStates.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x4(
    private val modalBottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide()
        // Runs only after hide() has returned.
        modalBottomSheetStates.show()
    }
}
