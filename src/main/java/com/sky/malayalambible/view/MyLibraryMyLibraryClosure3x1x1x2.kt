/*
 * Seeks playback back to the start, then hides the bottom sheet inside a coroutine because hide
 * suspends.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class MyLibraryMyLibraryClosure3x1x1x2(private val scope: CoroutineScope,private val bottomSheetState: AtomicReference<ModalBottomSheetState?>):()->Unit{
    override fun invoke() {
        // utils.exoPlayer must be set before this is invoked, or the !! throws.
        var exoPlayer = utils.exoPlayer!!
        exoPlayer.seekTo(0L)
        scope.launch() {
            // The sheet state is read only when the coroutine runs.
            bottomSheetState.get()!!.hide()
        }
    }

}
