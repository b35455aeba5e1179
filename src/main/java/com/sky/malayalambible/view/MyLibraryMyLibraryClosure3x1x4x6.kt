/*
 * Restarts the track from the beginning and marks it as playing.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure3x1x4x6(
    private val position: MutableState<Int>,
    private val player: AtomicReference<ExoPlayer?>,
    private val playing: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The position is read before the seek, so position keeps where playback was, not zero.
        position.value = player.get()!!.currentPosition.toInt()
        playing.value = true
        player.get()!!.seekTo(0L)
        player.get()!!.play()
    }
}
