/*
 * Suspending block that accepts a coroutine scope, ignores it, and acts only on the held sheet
 * state.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

// Hides the book names bottom sheet
@OptIn(ExperimentalMaterialApi::class)
class HomeHomeClosure7x1x1x3x1x1x1x1x1x1(private val booknames: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet's hide animation ends, so this completes only after the
        // sheet is hidden.
        booknames.hide()
    }
}
