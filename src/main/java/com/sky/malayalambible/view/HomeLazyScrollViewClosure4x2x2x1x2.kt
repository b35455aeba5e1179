/*
 * Builds a composable that draws BannerAdView with the "BannerSingleAds" label; adchanger is read
 * each time the composable runs.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal fun HomeLazyScrollViewClosure4x2x2x1x2(
    mainActivity: MainActivity,
    adchanger: AtomicReference<MutableState<Boolean>?>

): @Composable () -> Unit = {
    BannerAdView(mainActivity, adchanger.get()!!, "BannerSingleAds")
}
