/*
 * Loads and shows one rewarded ad for Compose screens. rememberCustomRewardAd builds a
 * RewardAdState, and its constructor starts the load at once. The load callback either stores the
 * ad and calls onDone, or calls onLoadError. showAsync then shows the stored ad and suspends until
 * the reward listener hands back the RewardItem.
 */
package com.sky.malayalambible.Utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.sky.malayalambible.view.utils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns null while utils.activity is null. Otherwise the state is remembered under both activity
 * and adUnit, so recompositions reuse it, and a change to either key builds a new state and starts
 * a new load.
 */
@Composable
fun rememberCustomRewardAd(
    adUnit: String,
    onLoadError: ((error: LoadAdError) -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    callback: FullScreenContentCallback? = null
): RewardAdState? {
    return utils.activity?.let { remember(it, adUnit) { RewardAdState(it, adUnit, callback, onLoadError, onDone) } }
}

// Loads a rewarded ad of the unit; onDone once it is ready, onLoadError when none comes.
class RewardAdState(
    private val activity: Activity,
    adUnit: String,
    callback: FullScreenContentCallback?,
    onLoadError: ((LoadAdError) -> Unit)?,
    onDone: (() -> Unit)?
) {
    /**
     * Stays null until onAdLoaded runs, so showAsync must only be called after onDone has fired;
     * before that the !! there throws.
     */
    private var rewardedAd: RewardedAd? = null

    init {
        RewardedAd.load(activity, adUnit, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // The content callback is attached before the ad is stored and before onDone runs,
                // so it is already in place whenever showAsync can be called.
                ad.fullScreenContentCallback = callback
                rewardedAd = ad
                onDone?.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                onLoadError?.invoke(error)
            }
        })
    }

    // Shows the loaded ad; returns the reward once the user has earned it.
    suspend fun showAsync(): RewardItem = suspendCancellableCoroutine { continuation ->
        rewardedAd!!.show(activity) { continuation.resume(it) }
    }
}
