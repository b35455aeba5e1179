// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
// An ad service is not rebuilt: loads never deliver an ad; they report onAdFailedToLoad with a
// LoadAdError on the main thread. Only the members that this app calls are here.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError($code, $message, $domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader private constructor(private val listener: AdListener?) {

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedToLoad(noAd()) }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: AdListener? = null

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        // No ad is ever loaded, so the listener is never called.
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun build() = AdLoader(listener)
    }

    companion object {
        internal fun noAd() = LoadAdError(0, "No ad: ads are not part of this build", "stand-in")
    }
}
