/*
 * Draws a native ad inside a classic NativeAdView by nesting a ComposeView whose content the
 * closure class supplies. The ad comes from rememberCustomNativeAdState, keyed by the stored unit
 * id, and is observed as LiveData, so the composable recomposes when an ad arrives. The two
 * objects at the end each build a bare ComposeView from a Context.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Utils.rememberCustomNativeAdState

// A native ad of the unit the splash stored, drawn into a NativeAdView; nothing while subscribed or
// while no ad has come.
@Composable
fun nativeadscreen(mainActivity: MainActivity) {
    // Returning before rememberCustomNativeAdState means subscribed users never reach the ad state
    // at all.
    if (utils.sharedHelper.getBoolean(mainActivity, utils.subscriptionEnable)) return
    val nativeAds = rememberCustomNativeAdState(utils.sharedHelper.getString(mainActivity, utils.nativeadid))
        .nativeAd.observeAsState()
    if (nativeAds.value == null) return
    // update runs again on recomposition. Clearing the old children before adding a fresh
    // ComposeView keeps views from piling up inside the NativeAdView.
    AndroidView(
        factory = { NativeAdView(it) },
        update = { view ->
            view.removeAllViews()
            view.addView(ComposeView(view.context).apply {
                // The closure receives the NativeAdView itself along with the observed state, and
                // the trailing () calls it inside this composition.
                setContent { NativeadscreenNativeadscreenClosure1x1x2x1x1(view, nativeAds, mainActivity)() }
            })
        }
    )
}

internal object NativeadscreenNativeadscreenClosure1x1x2x1x1x1 : (Context) -> ComposeView {
    override fun invoke(context: Context): ComposeView = ComposeView(context)
}

internal object NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x1 : (Context) -> ComposeView {
    override fun invoke(context: Context): ComposeView = ComposeView(context)
}
