/*
 * Wraps hiding the share bottom sheet as a suspend function object that takes a CoroutineScope, so
 * it can be handed directly to a coroutine builder such as launch.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

// Hides the share bottom sheet
@OptIn(ExperimentalMaterialApi::class)
internal class VerseditorWalldownbitmapshare1OnPostExecuteClosure1x1(
    private val shareBottomSheet: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet's hide animation ends.
        shareBottomSheet.hide()
    }
}
