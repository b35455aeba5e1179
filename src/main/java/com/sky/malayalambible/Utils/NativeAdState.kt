/*
 * Starts a native ad load as soon as it is constructed and publishes the loaded ad through the
 * nativeAd LiveData. Optional options and listener are attached only when non-null.
 */
package com.sky.malayalambible.Utils

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdState(
    activity: Activity,
    adUnit: String,
    adListener: AdListener?,
    adOptions: NativeAdOptions?
) {

    val nativeAd = MutableLiveData<NativeAd>()

    init {
        val builder = AdLoader.Builder(activity, adUnit)
        if (adOptions != null) {
            builder.withNativeAdOptions(adOptions)
        }
        if (adListener != null) {
            builder.withAdListener(adListener)
        }

        builder
            .forNativeAd {
                // If the ad arrives after the activity is gone, it is destroyed and never posted,
                // so observers see no value.
                if (activity.isDestroyed) {
                    it.destroy()
                    return@forNativeAd
                }
                // postValue delivers the ad on the main thread whatever thread this callback runs
                // on.
                nativeAd.postValue(it)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
