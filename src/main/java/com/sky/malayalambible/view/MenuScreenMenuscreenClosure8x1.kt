/*
 * Suspending block that hides the given modal bottom sheet; the scope argument is ignored.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class MenuScreenMenuscreenClosure8x1(private val booknames: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This suspends the caller until hiding finishes.
        booknames.hide()
    }
}
