/*
 * Skips playback back by 5000 ms when the position allows it.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure3x1x4x3(private val position:MutableState<Int>, private val player:AtomicReference<ExoPlayer?>):()->Unit{
    override fun invoke() {
        // This applies only above 5000: 7200 becomes 2200 and the player seeks there, while 5000
        // or less is left unchanged.
        if (position.value>5000) {
            position.value -= 5000
            player.get()!!.seekTo(position.value.toLong())
        }
    }
}
