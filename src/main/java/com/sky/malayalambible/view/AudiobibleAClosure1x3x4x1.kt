/*
 * Listens for ExoPlayer state changes and mirrors them into Compose state. Idle and buffering show
 * loading. Ready records the duration and play flag and starts a 100 ms position poll. Ended stops
 * and rewinds playback.
 */
package com.sky.malayalambible.view

import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

import java.util.concurrent.atomic.AtomicReference

class AudiobibleAClosure1x3x4x1 internal constructor(
    private val loading: AtomicReference<MutableState<Boolean>?>,
    private val total: AtomicReference<MutableState<Long>?>,
    private val player: ExoPlayer,
    private val playing: MutableState<Boolean>,
    private val position: MutableState<Int>,
    private val pauseinc: AtomicReference<MutableState<Int>?>,
) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                // The holder inside each AtomicReference must be set before any state change
                // arrives, or get()!! throws.
                loading.get()!!.value = true
            }
            Player.STATE_BUFFERING -> {
                loading.get()!!.value = true
            }
            Player.STATE_READY -> {
                loading.get()!!.value = false
                // Duration is in milliseconds, and the timer below also uses it as its total
                // length.
                total.get()!!.value = player.duration
                playing.value = playWhenReady

                // Polls the playback position every 100 ms until the end or a pause request
                val timer = object : CountDownTimer(player.duration, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        position.value = player.currentPosition.toInt()
                        // Polling stops once the position reaches the duration (for example 120000
                        // of 120000 ms) or when pauseinc holds 1; any other pauseinc value keeps
                        // it running.
                        if (player.duration.toInt() <= position.value || pauseinc.get()!!.value == 1)
                            cancel()
                    }

                    override fun onFinish() {
                    }
                }
                timer.start()
            }
            // Pausing and seeking to 0 makes the next play start from the beginning, and clearing
            // playing shows the stopped state.
            Player.STATE_ENDED -> {
                playing.value = false
                utils.exoPlayer!!.pause()
                utils.exoPlayer!!.seekTo(0)
            }
        }
    }
}
