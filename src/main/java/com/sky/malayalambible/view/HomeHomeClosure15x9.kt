package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Login pageBottom functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x9 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Takes no constructor state, so each instance closes the same login sheet.
        loginpageBottom.hide()
    }
}
