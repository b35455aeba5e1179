/*
 * Effect body that prepares the shared player if one exists and fits the shared view to its frame.
 * On disposal it pauses, releases and clears that player.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

object MenuScreenHomeMenuscreenHomeClosure5x1x1x2x2 : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        // Prepare the existing player, if any
        if (utils.exoPlayer != null) {
            utils.exoPlayer!!.prepare()
        }
        // This runs even with no player, so utils.playerView must already be set.
        utils.playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

        return object : DisposableEffectResult {
            override fun dispose() {
                println("ScreenDisposed")
                utils.exoPlayer?.pause()
                utils.exoPlayer?.release()
                // Clearing the reference lets later null checks skip the released player.
                utils.exoPlayer = null
            }
        }
    }
}
