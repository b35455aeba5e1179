/*
 * Factory that returns the shared player view from utils and ignores the supplied Context;
 * utils.playerView must already be set.
 */
package com.sky.malayalambible.view

import android.content.Context

import com.google.android.exoplayer2.ui.StyledPlayerView

object MenuScreenHomeMenuscreenHomeClosure5x1x1x2x1 : Function1<Context, StyledPlayerView> {
    override fun invoke(it: Context): StyledPlayerView {
        return utils.playerView!!
    }
}
