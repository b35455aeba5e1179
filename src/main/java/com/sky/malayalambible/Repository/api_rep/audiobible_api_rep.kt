/*
 * Hands out Retrofit calls for audio Bible data and for ad settings, using two separate Api
 * instances. The caller runs each request by executing or enqueuing the returned Call.
 */
package com.sky.malayalambible.repository.api_rep

import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.adsManager
import com.sky.malayalambible.navigation.audiobible
import retrofit2.Call

class audiobible_api_rep {
    /**
     * audioinstance() runs again for each repository object that is created.
     */
    var api: Api? = Api.audioinstance()
    /**
     * Ad requests go through the separate Api.adsinstance, read once when this repository is
     * built.
     */
    var apiValue: Api? = Api.adsinstance



    fun audiobible_rep(  iosbundleid: String,  iosappleid: String,  package_name: String,
                             responcetype: String) : Call<audiobible> {
        return api!!.audiobible(iosbundleid,iosappleid,package_name,responcetype)
    }

     fun getAds(  package_name: String,
                  responcetype: String) : Call<adsManager> {
        // The !! throws NullPointerException if apiValue is null.
        return apiValue!!.getAds(package_name,responcetype)
    }

}
