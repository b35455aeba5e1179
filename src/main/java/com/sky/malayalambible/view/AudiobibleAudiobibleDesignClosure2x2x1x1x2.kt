/*
 * Stops audio and closes the bottom sheet when invoked. It resets count, rewinds and pauses the
 * shared player, hides the sheet in a coroutine, and clears playing and audiovisible.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AudiobibleAudiobibleDesignClosure2x2x1x1x2(
    private val scope: AtomicReference<CoroutineScope?>,
    private val playing: MutableState<Boolean>,
    private val audiovisible: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        count = 0
        utils.exoPlayer!!.seekTo(0)
        // hide() suspends, so it runs in the held scope, which must be set.
        scope.get()!!.launch { bottomSheetState.hide() }
        playing.value = false
        utils.exoPlayer!!.pause()
        audiovisible.value = false
    }
}
