/*
 * Handler with two outcomes per call: if the bottom sheet is visible it only starts closing it;
 * otherwise it sets hi to false and pops the navigation back stack.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewvideoplayVideoPlayClosure2x1x1(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (sheetState.isVisible) {
            // If sheet is open, hide it
            coroutineScope.launch {
                // hide() suspends, so it runs in a launched coroutine, and invoke returns before
                // the sheet finishes closing.
                sheetState.hide()
            }
        } else {
            // Otherwise, go back
            hi = false
            navController.popBackStack()
        }
    }
}
