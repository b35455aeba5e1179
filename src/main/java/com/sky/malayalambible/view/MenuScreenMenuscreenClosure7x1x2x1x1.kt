/*
 * Wraps a suspend action that opens the booknames bottom sheet by calling show(). The
 * CoroutineScope argument is accepted but not used.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class MenuScreenMenuscreenClosure7x1x2x1x1(
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        booknames.show()
    }
}
