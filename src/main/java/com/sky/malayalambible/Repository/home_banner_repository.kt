/*
 * Joins a network call for home banners with local banner storage. The API method only hands back
 * a Retrofit Call for the caller to run. The DAO methods insert, update, test and read banners,
 * filtered by time, subscription and verse.
 */
package com.sky.malayalambible.repository

import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.dao.bannerDao
import com.sky.malayalambible.model.homebanner
import com.sky.malayalambible.model.homebannerData
import retrofit2.Call

class home_banner_repository(private val bannerdaos: bannerDao) {

    var api : Api? = Api.liveserverolybible()

    fun gethomebannerApi(pname: String, lang: String): Call<homebanner> {
        // If the Api instance is null, the safe call yields null and !! then throws
        // NullPointerException. A null Call from the API is handled the same way.
        return api?.gethomebannerApi(pname,lang)!!
    }

    fun getAllBanner(timeInMillis : Long , subcription: String, verse : String):MutableList<homebannerData>{
        // toMutableList copies the DAO result into a new list, so callers may change it without
        // touching the DAO's list.
        return bannerdaos.displayAllBaner(timeInMillis,subcription,verse).toMutableList()
    }
    fun displaySingleBaner( timeInMillis : Long , subcription: String, verse : String , bannerId: String):homebannerData{
        // Same !! rule: if the DAO finds nothing for this time, subscription, verse and banner id,
        // this throws NullPointerException.
        return bannerdaos.displaySingleBaner(timeInMillis,subcription,verse,bannerId)!!
    }
    fun displayAllBaners(subcription: String, verse : String):MutableList<homebannerData>{
        return bannerdaos.displayAllBaners(subcription,verse).toMutableList()
    }
    fun checkBannerId(bid : String):Boolean{
        return bannerdaos.checkBannerId(bid)
    }

    /**
     * Throws NullPointerException if the DAO returns null for bid; checkBannerId takes the same id
     * and can be asked first.
     */
    fun getSingleBannerId(bid : String): homebannerData{
        return bannerdaos.getSingleBannerId(bid)!!
    }
    fun insertbanner(homebannerDatas: homebannerData){
        bannerdaos.insertBanner(homebannerDatas)
    }
    fun updatebanner(homebannerDatas: homebannerData){
        bannerdaos.updatebanner(homebannerDatas)
    }
}
