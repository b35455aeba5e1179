/*
 * A suspending coroutine body that hides the given bottom sheet; hide() suspends until the sheet's
 * hide animation completes.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class MenuScreenHomeMenuscreenHomeClosure13x1(
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        booknames.hide()
    }
}
