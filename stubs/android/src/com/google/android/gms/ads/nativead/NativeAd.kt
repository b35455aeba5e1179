// Stand-in for Google Mobile Ads' native ads (com.google.android.gms.ads.nativead), which no
// registry here serves. No native ad is ever delivered; NativeAdView is a plain FrameLayout that
// keeps the views the app registers. Only the members that this app calls are here.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val icon: Image?
    abstract val images: List<Image>

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions

class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var imageView: View? = null
    private var starRatingView: View? = null
    private var nativeAd: NativeAd? = null

    fun setStarRatingView(view: View) {
        starRatingView = view
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
