package com.sky.malayalambible.view

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.atomic.AtomicReference

/**
 * Polls every 100 ms until the given milliseconds run out; onFinish is empty, so polling just
 * stops then.
 */
class MyLibraryMyLibraryClosure3x1x4x4x1 internal constructor(private val position:MutableState<Int>,private val player:AtomicReference<ExoPlayer?>,private val pauseinc: AtomicReference<MutableState<Int>?>,milliseconds:Long):CountDownTimer(milliseconds,100) {
    // Tracks the playback position; stops playback at the end or when a pause is requested
    override fun onTick(millisUntilFinished: Long) {
        position.value = player.get()!!.currentPosition.toInt()
        // A pauseinc value of 1 counts as a stop request; cancel() ends the remaining ticks.
        if ((player.get()!!.duration.toInt() <= position.value) || (pauseinc.get()!!.value == 1)) {
            player.get()!!.pause()
            cancel()
        }
    }

    // This is called when the timer runs out.
    override fun onFinish() {
    }

}
