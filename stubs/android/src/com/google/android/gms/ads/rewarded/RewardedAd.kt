// Stand-in for Google Mobile Ads' rewarded ads (com.google.android.gms.ads.rewarded), which no registry
// here serves. A load delivers no ad (onAdFailedToLoad) unless a test has set testReward: then it
// delivers an ad that grants that reward when shown. Only the members that this app calls are here.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

interface RewardItem {
    val amount: Int
    val type: String
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class RewardedAd private constructor(private val reward: RewardItem) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    // An ad is shown once: the user earns the reward, then the ad is dismissed.
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        if (shown) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown", "stand-in"))
            return
        }
        shown = true
        listener.onUserEarnedReward(reward)
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        // Set only by a test's own call; null (no ad) otherwise.
        var testReward: RewardItem? = null

        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                val reward = testReward
                if (reward == null) callback.onAdFailedToLoad(AdLoader.noAd()) else callback.onAdLoaded(RewardedAd(reward))
            }
        }
    }
}
