/*
 * Ignores the given context and returns the shared utils.playerView, throwing NullPointerException
 * if it has not been set.
 */
package com.sky.malayalambible.view.video

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.sky.malayalambible.view.utils

internal object NewvideoplayVideoComposableClosure1x1x1 : (Context) -> StyledPlayerView {
    override fun invoke(p1: Context): StyledPlayerView {
        return utils.playerView!!
    }
}
