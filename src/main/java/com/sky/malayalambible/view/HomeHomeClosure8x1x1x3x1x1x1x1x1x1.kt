/*
 * Shaped as a suspending block that takes a CoroutineScope, so it can serve as a coroutine body.
 * The scope argument is unused, and invoke suspends until hide finishes.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

// Hides the book names sheet
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure8x1x1x3x1x1x1x1x1x1(
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        booknames.hide()
    }

}
