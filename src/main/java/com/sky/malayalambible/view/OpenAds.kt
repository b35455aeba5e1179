package com.sky.malayalambible.view

import android.app.Activity
import android.app.Application
import com.sky.malayalambible.dependence.repositoryModule
import com.sky.malayalambible.dependence.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

// The application class: starts Koin. App-open ads come from the ads stand-in of the ads issue; until then
// no ad is ever available and the caller goes on at once.
class OpenAds : Application() {

    override fun onCreate() {
        super.onCreate()
        stopKoin() // a new application in the same process starts Koin afresh
        startKoin {
            androidContext(this@OpenAds)
            modules(repositoryModule, viewModelModule)
        }
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: () -> Unit) {
        onShowAdCompleteListener()
    }
}
