/*
 * Fills a ComposeView with the native ad's body text, bold at 20.sp, and hands that view to the
 * shared NativeAdView as its body view. The text is white when the boolean stored under utils.dark
 * is true and black when it is false.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

// Content setup for Body Composable, registered as the ad's body view
internal class NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x4( private val adView : AtomicReference<NativeAdView?>,
                          private val mainActivity : MainActivity,
                          private val nativeAds: State<NativeAd?>) :
    (ComposeView) -> Unit {
    override fun invoke(compose : ComposeView) {
        compose.apply {
            setContent {
                // A null ad throws and a null body shows "-". Unlike the headline setup, the size
                // here is plain 20.sp rather than getNonScaledSp(20).
                Text(nativeAds.value!!.body ?: "-",
                    color = Color(if ((utils.sharedHelper.getBoolean(mainActivity,
                            utils.dark
                        ))
                    ) 0xFFFFFFFF else 0xFF000000),
                    fontSize = 20.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold))
            }
        }
        // adView must already be set when this runs, or the !! throws.
        adView.get()!!.bodyView = compose
    }
}
