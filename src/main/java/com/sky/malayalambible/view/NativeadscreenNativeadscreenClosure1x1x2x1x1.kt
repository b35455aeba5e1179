/*
 * Builds a Compose layout for a native ad inside an Android ComposeView: a row holding a narrow
 * view and a wider column of two views, with one more view below the row. A single NativeAdView,
 * held in an AtomicReference, is passed to every child update object along with the nativeAds
 * state. The two views in the wider column also receive MainActivity. After composition, the ad
 * held in nativeAds is bound to that NativeAdView, and the hosting ComposeView is set as its star
 * rating view.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal class NativeadscreenNativeadscreenClosure1x1x2x1x1(
    private val view: NativeAdView,
    private val nativeAds: State<NativeAd?>,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke() {
        // A new reference wrapping the constructor's view is created on each call of invoke.
        // Nothing here changes it, so every child update object and the SideEffect see the same
        // NativeAdView.
        val adViewRef = AtomicReference<NativeAdView?>(view)

        AndroidView(
            factory = NativeadscreenNativeadscreenClosure1x1x2x1x1x1,
            update = { composeView: ComposeView ->
                composeView.setContent {
                    // Content is set inside update, so it is set again whenever the outer update
                    // runs.
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Together with the 0.7 weight on the column below, a 360dp wide row
                            // gives 108dp to this view and 252dp to the column.
                            AndroidView(
                                factory = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x1,
                                modifier = Modifier.weight(0.3f),
                                update = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x2(
                                    adViewRef,
                                    nativeAds
                                )
                            )
                            // The two views stacked here are separated by an 8dp gap.
                            Column(
                                modifier = Modifier.weight(0.7f),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                AndroidView(
                                    factory = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x1,
                                    update = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x2(
                                        adViewRef,
                                        mainActivity,
                                        nativeAds
                                    )
                                )
                                AndroidView(
                                    factory = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x3,
                                    update = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x1x3x4(
                                        adViewRef,
                                        mainActivity,
                                        nativeAds
                                    )
                                )
                            }
                        }
                        // Sits below the row and receives only the shared reference and the state,
                        // not MainActivity.
                        AndroidView(
                            factory = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x2,
                            update = NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x3(adViewRef, nativeAds)
                        )
                        // Runs after each applied composition of this content. When it runs, both
                        // the reference and nativeAds.value must be non-null, or the !! throws a
                        // NullPointerException.
                        SideEffect {
                            adViewRef.get()!!.setNativeAd(nativeAds.value!!)
                        }
                    }
                }
                // The hosting ComposeView is registered as the ad's star rating view.
                adViewRef.get()!!.setStarRatingView(composeView)
            }
        )
    }
}
