/*
 * Fills a ComposeView with the native ad's icon drawable, loaded through Coil's async painter and
 * stretched to full width, then hands that view to the shared NativeAdView. Both the ad State and
 * the AtomicReference come from the caller and must hold values before this runs.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import coil.compose.rememberAsyncImagePainter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.atomic.AtomicReference

// Content setup for Icon Composable, registered as the ad's image view
internal class NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x2(private val adView : AtomicReference<NativeAdView?>,
                                  private val nativeAds: State<NativeAd?>) :
    (ComposeView) -> Unit {
    override fun invoke(compose : ComposeView) {
        compose.apply {
            setContent {
                // The ad is read from the State during composition, so a null ad throws here,
                // while a missing icon passes null on to the painter.
                val painter = rememberAsyncImagePainter(nativeAds.value!!.icon?.drawable)
                Image(painter,
                    "",
                    Modifier.fillMaxWidth()
                )
            }
        }
        // This runs right after setContent, so adView must already hold a NativeAdView or the !!
        // throws.
        adView.get()!!.imageView = compose
    }
}
