/*
 * Gives screens access to the stored and remote home banners through one repository. The
 * constructor opens the shared database, takes its banner DAO and wraps it in that repository, and
 * the remaining methods, apart from the getter and setter, forward to it. Insert and update run as
 * coroutines in viewModelScope and return their Job. The API call blocks until the repository
 * hands back a Retrofit Call. The banner queries return their results directly on the caller's
 * thread.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.model.homebanner
import com.sky.malayalambible.model.homebannerData
import com.sky.malayalambible.repository.home_banner_repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call

class home_banner_festival_viewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * Nullable so the setter can swap or clear it; every use dereferences it with !!, so any call
     * made after it is set to null throws NullPointerException.
     */
    private var home_banner_repositorys: home_banner_repository? = null


    init {
        val get = bibleDatabase.getInstance(application).bannnerDaos()
        home_banner_repositorys = home_banner_repository(get)
    }

    /**
     * runBlocking holds the calling thread until the repository returns, and the Call it produces
     * is passed back unchanged.
     */
    fun gethomebannerApi(pname: String, lang: String): Call<homebanner> {
        return runBlocking {
            return@runBlocking (home_banner_repositorys!!.gethomebannerApi(pname, lang))
        }
    }

    fun getHome_banner_repositorys(): home_banner_repository? {
        return home_banner_repositorys
    }

    fun setHome_banner_repositorys(home_banner_repositorys: home_banner_repository?) {
        this.home_banner_repositorys = home_banner_repositorys
    }

    /**
     * Launched in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
     * finishes; the returned Job lets the caller wait for it or cancel it.
     */
    fun insertbanner(homebannerDatas: homebannerData): Job {
        return viewModelScope.launch {
            home_banner_repositorys!!.insertbanner(homebannerDatas)
        }
    }

    fun updatebanner(homebannerDatas: homebannerData): Job {
        return viewModelScope.launch {
            home_banner_repositorys!!.updatebanner(homebannerDatas)
        }
    }

    /**
     * Unlike insert and update, this and the following lookups run synchronously on the calling
     * thread and return whatever the repository returns.
     */
    fun displayAllBaner(timeInMillis: Long, subcription: String, verse: String): List<homebannerData> {
        return home_banner_repositorys!!.getAllBanner(timeInMillis,subcription,verse)
    }
    fun displaySingleBaner(timeInMillis: Long, subcription: String, verse: String,bannerId: String): homebannerData {
        return home_banner_repositorys!!.displaySingleBaner(timeInMillis,subcription,verse,bannerId)
    }
    fun displayAllBaners(subcription: String, verse: String): List<homebannerData> {
        return home_banner_repositorys!!.displayAllBaners(subcription,verse)
    }
    fun checkBannerId(bid: String): Boolean {
        return home_banner_repositorys!!.checkBannerId(bid)
    }
    fun getSingleBannerId(bid: String): homebannerData {
        return  home_banner_repositorys!!.getSingleBannerId(bid)
    }







}
