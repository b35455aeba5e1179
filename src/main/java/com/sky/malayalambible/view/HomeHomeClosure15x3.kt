package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Modal Bottom Sheet States functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds no sheet of its own, so every instance hides the same shared sheet.
        modalBottomSheetStates.hide()
    }
}
