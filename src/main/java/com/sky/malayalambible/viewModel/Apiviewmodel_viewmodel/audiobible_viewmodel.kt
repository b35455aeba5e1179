package com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel

import androidx.lifecycle.ViewModel
import com.sky.malayalambible.model.adsManager
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.repository.api_rep.audiobible_api_rep
import retrofit2.Call

// the app config (ids of the content categories, audio Bible and TTS settings) and the ad unit ids
class audiobible_viewmodel : ViewModel() {
    private val repository = audiobible_api_rep()

    fun audiobible_viewmodel(iosbundleid: String, iosappleid: String, package_name: String, responcetype: String): Call<audiobible> {
        return repository.audiobible_rep(iosbundleid, iosappleid, package_name, responcetype)
    }

    fun getAds(package_name: String, responcetype: String): Call<adsManager> {
        return repository.getAds(package_name, responcetype)
    }
}
