/*
 * Composes a banner ad view with the activity, the state held in adchanger, and a fixed tag; an
 * empty adchanger reference throws during composition.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity

import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x9x1x1x1(private val mainActivity: MainActivity, private val adchanger: AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
        BannerAdView(mainActivity, adchanger.get()!!, "BannerMutipleAds")
    }
}
