package com.sky.malayalambible.Utils

import androidx.compose.runtime.Composable
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.sky.malayalambible.view.utils

@Composable
fun rememberCustomRewardAd(
    adUnit: String,
    onLoadError: ((error: LoadAdError) -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    callback: FullScreenContentCallback? = null
): RewardAdState? {
    return utils.activity?.let { RewardAdState(it, adUnit, callback, onLoadError, onDone) }
}
