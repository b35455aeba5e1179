/*
 * Toggles playback of the shared player: a press while playing pauses it and counts the pause in
 * pauseinc, otherwise it resets that counter, records the track length in total, seeks to the
 * saved position and resumes. Either way it then starts a MyLibraryMyLibraryClosure3x1x4x4x1 with
 * the player's duration read after the toggle.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure3x1x4x4(
    private val playing: MutableState<Boolean>,
    private val pauseinc: AtomicReference<MutableState<Int>?>,
    private val player: AtomicReference<ExoPlayer?>,
    private val total: AtomicReference<MutableState<Long>?>,
    private val position: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        if (playing.value) {
            pauseinc.get()!!.value = pauseinc.get()!!.value + 1
            player.get()!!.pause()
            playing.value = false
        } else {
            pauseinc.get()!!.value = 0
            // A negative duration means it is not known yet
            if (player.get()!!.duration < 0) {
                // Storing 1 keeps total above zero until the length is known.
                total.get()!!.value = 1L
            } else {
                total.get()!!.value = player.get()!!.duration
            }
            player.get()!!.seekTo(position.value.toLong())
            player.get()!!.play()
            playing.value = true
        }
        val duration = player.get()!!.duration
        MyLibraryMyLibraryClosure3x1x4x4x1(position, player, pauseinc, duration).start()
    }
}
