/*
 * Shows the native ad's first image in a ComposeView through Coil's async painter, with no
 * modifier, then sets that view as the NativeAdView's image view.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import coil.compose.rememberAsyncImagePainter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.atomic.AtomicReference

// Content setup for Image Composable, registered as the ad's image view
internal class NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x3( private val adView : AtomicReference<NativeAdView?>,
                                   private val nativeAds: State<NativeAd?>) :
    (ComposeView) -> Unit {
    override fun invoke(compose : ComposeView) {
        compose.apply {
            setContent {
                // An ad with no images passes null to the painter, and a null ad throws.
                val painter = rememberAsyncImagePainter(nativeAds.value!!.images.firstOrNull()?.drawable)
                Image(painter,
                    ""
                )
            }
        }
        // This replaces any imageView assigned earlier, such as by the icon setup.
        adView.get()!!.imageView = compose
    }
}
