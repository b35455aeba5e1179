/*
 * Suspend function taking a CoroutineScope that hides the bottom sheet; the scope argument is
 * unused, and the call suspends until hiding completes.
 */
package com.sky.malayalambible.view.image

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

internal class ImagedownloadSingleimageClosure2x1(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }

}
