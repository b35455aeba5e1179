package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Modal Bottom Sheet State font functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x4(
    private val modalBottomSheetStateFont: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for the whole hide animation of the font sheet; an interrupting animation
        // cancels it early.
        modalBottomSheetStateFont.hide()
    }
}
