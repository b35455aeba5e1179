package com.sky.malayalambible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sky.malayalambible.MainActivity

// A banner ad with the unit id the splash stored ("BannerSingleAds": the single banner id, else the multiple
// one); adchanger tells whether an ad is in view. No ad while a subscription is on.
@Composable
fun BannerAdView(mainActivity: MainActivity, adchanger: MutableState<Boolean>, type: String) {
    if (utils.sharedHelper.getBoolean(mainActivity, utils.subscriptionEnable)) return
    AndroidView(modifier = Modifier.fillMaxWidth(), factory = { context ->
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = utils.sharedHelper.getString(
                mainActivity, if (type == "BannerSingleAds") utils.BannerAdid else utils.mutipleBannerId
            )
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adchanger.value = false
                }
            }
            loadAd(AdRequest.Builder().build())
        }
    })
}
