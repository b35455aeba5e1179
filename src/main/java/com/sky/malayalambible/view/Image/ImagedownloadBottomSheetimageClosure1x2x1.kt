/*
 * Acts as a no-argument callback that launches a coroutine in the given scope to hide the bottom
 * sheet, returning without waiting for the hide.
 */
package com.sky.malayalambible.view.image

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImagedownloadBottomSheetimageClosure1x2x1(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.hide() }
    }

}
