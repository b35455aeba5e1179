/*
 * Gives the UI layer access to festival records in the local database by forwarding its queries to
 * a repository built over the database's local festival DAO. The constructor gets the database
 * instance, wraps its DAO in the repository and caches the repository's displayall LiveData. Both
 * fields are therefore set before any other method runs, and lookups and inserts pass their
 * arguments through unchanged.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.local_festival_storage_rep

class local_festival_srotage_viewmodel(application: Application): AndroidViewModel(application) {

    private lateinit var repository: local_festival_storage_rep
    private lateinit var getalldata: LiveData<List<local_festival_srorage>>

    init {

        val get = bibleDatabase.getInstance(application).localfestivaldao()
        repository = local_festival_storage_rep(get)
        // This is read only after the repository is assigned, and getGetalldata returns this same
        // cached LiveData.
        getalldata = repository.displayall
    }

    fun getGetalldata(): LiveData<List<local_festival_srorage>> {
        return getalldata
    }

    fun setGetalldata(getalldata: LiveData<List<local_festival_srorage>>) {
        this.getalldata = getalldata
    }

    fun getRepository(): local_festival_storage_rep {
        return repository
    }

    /**
     * Replacing the repository does not refresh getalldata, which keeps the LiveData from the
     * first repository unless setGetalldata is also called.
     */
    fun setRepository(repository: local_festival_storage_rep) {
        this.repository = repository
    }

    fun insertdata(festivalstore: local_festival_srorage) {

        repository.insetrdata(festivalstore)
    }


    fun isavaiable(year: String):Boolean {

        return repository.isavaiable(year)
    }

    fun isavaiableFestivalDate(fdate:Long):Boolean {

        return repository.isavaiableFestivalDate(fdate)

    }


    fun getMaxFetcheryear(year: String): String? {

        return repository.getMaxFetcheryear(year)
    }

    fun checkisthere(date: String, month: String, year: String): Boolean {

        return repository.checkisthere(date, month, year)
    }

    fun get_everymonth_festivals(month: String, year: String): List<local_festival_srorage> {

        return repository.get_everymonth_festivals(month, year)
    }


    fun festivalsOfYear(year: String): List<local_festival_srorage> {

        return repository.festivalsOfYear(year)
    }


    fun displaydatabymonthandyearorder(
        timeInMillis: Long, month: String, year: Int
    ): LiveData<List<local_festival_srorage>> {

        // The as cast checks at runtime only that the result is a LiveData, not its list's element
        // type, and any other result throws ClassCastException.
        return repository.displaydatabymonthandyearorder(timeInMillis,month, year) as LiveData<List<local_festival_srorage>>

    }

    fun displaydatabymonthandyear_ex(
        timeInMillis: Long, month: String, year: Int
    ): LiveData<List<local_festival_srorage>> {

        return repository.displaydatabymonthandyear_ex(timeInMillis,month, year) as LiveData<List<local_festival_srorage>>

    }




}
