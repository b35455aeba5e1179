/*
 * A suspend function object meant to run in a coroutine. Calling it hides the settings bottom
 * sheet and returns once the sheet's hide animation has finished.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

// Animates the settings bottom sheet to its hidden state.
@OptIn(ExperimentalMaterialApi::class)
internal class FontfamilyDisplayfontClosure1x1(private val modalBottomSheetStateSetting: ModalBottomSheetState)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetStateSetting.hide()
    }
}
