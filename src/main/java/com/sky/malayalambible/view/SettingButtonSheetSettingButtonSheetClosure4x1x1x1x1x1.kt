/*
 * Suspending function object that swaps one bottom sheet for another by hiding the first sheet's
 * state and then showing the second.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class SettingButtonSheetSettingButtonSheetClosure4x1x1x1x1x1(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both calls run in order in one coroutine, so show() starts only after hide() returns and the
     * two sheets never animate at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide() // hide the settings sheet
        modalBottomSheetStateFont.show() // open the font sheet
    }
}
