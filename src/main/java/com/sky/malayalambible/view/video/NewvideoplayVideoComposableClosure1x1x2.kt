/*
 * A DisposableEffect body: it prepares the shared utils.exoPlayer on start, and on dispose pauses,
 * releases and clears it.
 */
package com.sky.malayalambible.view.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.sky.malayalambible.view.utils

 internal object NewvideoplayVideoComposableClosure1x1x2: (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        utils.exoPlayer!!.prepare()
        return object : DisposableEffectResult {
            override fun dispose() {
                println("ScreenDisposed")
                utils.exoPlayer!!.pause()
                utils.exoPlayer!!.release()
                // Nulling the field makes any later !! access throw until a new player is set.
                utils.exoPlayer = null
            }

        }
    }

}
