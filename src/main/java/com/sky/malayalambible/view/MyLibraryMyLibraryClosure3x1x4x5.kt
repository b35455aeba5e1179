/*
 * Skips forward by 5000 ms only when more than 5000 ms remain; with duration 60000 and position
 * 56000, only 4000 ms are left, so nothing happens.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure3x1x4x5(
    private val player: AtomicReference<ExoPlayer?>,
    private val position: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        if (player.get()!!.duration - position.value > 5000) {
            position.value = position.value + 5000
            player.get()!!.seekTo(position.value.toLong())
        }
    }
}
