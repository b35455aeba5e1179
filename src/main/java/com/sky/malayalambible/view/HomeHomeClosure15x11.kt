package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * <p>
 * This function handles the hide Share Bottom Sheet  functionality of application.
 * </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x11(
    private val shareBottomSheet: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only after the share sheet's hide animation ends, so any step after it sees a
        // closed sheet.
        shareBottomSheet.hide()
    }
}
