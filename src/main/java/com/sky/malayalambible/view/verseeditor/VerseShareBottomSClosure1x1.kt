/*
 * Wraps a modal bottom sheet state as a suspend function taking a CoroutineScope, so invoking it
 * from a coroutine hides the sheet; the scope argument goes unused.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class VerseShareBottomSClosure1x1(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
