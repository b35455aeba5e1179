package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Modal Bottom Sheet State Widget functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x8(
    private val modalBottomSheetStateWidget: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the widget sheet is hidden; cancelling the caller's coroutine interrupts
        // the animation.
        modalBottomSheetStateWidget.hide()
    }
}
