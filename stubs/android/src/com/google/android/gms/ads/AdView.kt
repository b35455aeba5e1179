// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView), which no registry here
// serves. An ad service is not rebuilt: the view stays empty and every load reports onAdFailedToLoad on the
// main thread. Only the members that this app calls are here.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdSize private constructor() {
    companion object {
        @JvmField val BANNER = AdSize()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(AdLoader.noAd()) }
    }
}
