/*
 * Wraps one sheet-closing step as a suspending function object, so callers can pass it where a
 * coroutine block is expected.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure1x1(
    private val modalBottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the hide animation ends, so code after invocation sees the sheet closed.
        modalBottomSheetState.hide()
    }
}
