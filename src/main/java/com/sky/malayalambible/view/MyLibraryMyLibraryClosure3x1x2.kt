/*
 * Handles a slider value by truncating it: 12345.7 sets position to 12345 and seeks to 12345 ms.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure3x1x2(private val position:MutableState<Int>,private val player:AtomicReference<ExoPlayer?>):(Float) -> Unit{
    override fun invoke(value: Float) {
        position.value = value.toInt()
        // player must already hold an instance, or the !! throws.
        player.get()!!.seekTo(value.toLong())
    }
}
