package com.sky.malayalambible.view

import com.google.firebase.FirebaseApp
import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sky.malayalambible.dependence.repositoryModule
import com.sky.malayalambible.dependence.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

// The application class: starts Koin, and shows the app-open ad.
class OpenAds : Application() {

    override fun onCreate() {
        super.onCreate()
        stopKoin() // a new application in the same process starts Koin afresh
        startKoin {
            androidContext(this@OpenAds)
            modules(repositoryModule, viewModelModule)
        }
        // Firebase from the google-services values (FirebaseInitProvider does the same where it is merged in)
        FirebaseApp.initializeApp(this)
    }

    // An app-open ad of the unit the splash stored, unless subscribed; the caller goes on once it is
    // dismissed, or at once when none comes.
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: () -> Unit) {
        val adUnit = utils.sharedHelper.getString(activity, utils.OpenAdid)
        if (adUnit.isNullOrEmpty() || utils.sharedHelper.getBoolean(activity, utils.subscriptionEnable)) {
            return onShowAdCompleteListener()
        }
        AppOpenAd.load(activity, adUnit, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = onShowAdCompleteListener()
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) = onShowAdCompleteListener()
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onShowAdCompleteListener()
        })
    }
}
