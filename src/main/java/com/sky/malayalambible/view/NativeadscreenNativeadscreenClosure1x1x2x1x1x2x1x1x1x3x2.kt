/*
 * Sets a ComposeView's content to the native ad's headline in bold text, then attaches the view to
 * the shared NativeAdView as its headline view. The text colour follows the boolean stored under
 * utils.dark: white when it is true, black otherwise. The size comes from getNonScaledSp(20).
 */
package com.sky.malayalambible.view

import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

// Content setup for Headline Composable, registered as the ad's headline view
internal class NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x2( private val adView : AtomicReference<NativeAdView?>,
                              private val mainActivity : MainActivity,
                              private val nativeAds: State<NativeAd?>) :
    (ComposeView) -> Unit {
    override fun invoke(compose : ComposeView) {
        compose.apply {
            setContent {
                // A null ad throws here. A null headline shows "-" instead. The dark flag is read
                // again on each composition.
                Text(nativeAds.value!!.headline ?: "-",
                    color = Color(if ((utils.sharedHelper.getBoolean(mainActivity,
                            utils.dark
                        ))
                    ) 0xFFFFFFFF else 0xFF000000),
                    fontSize = getNonScaledSp(20),
                    style = TextStyle(fontWeight = FontWeight.Bold))
            }
        }
        // adView must already hold a view, or the !! throws.
        adView.get()!!.headlineView = compose
    }
}
