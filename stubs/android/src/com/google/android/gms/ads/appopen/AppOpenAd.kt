// Stand-in for Google Mobile Ads' app-open ads (com.google.android.gms.ads.appopen), which no registry
// here serves. A load never delivers an ad: it reports onAdFailedToLoad. Only the members that this
// app calls are here.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // This always reports failure, whereas Google Mobile Ads can deliver an ad.
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(AdLoader.noAd()) }
        }
    }
}
