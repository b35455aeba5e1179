/*
 * Manages favourite wallpapers through favourite_wall_reposity, which is built on the DAO from
 * bibleDatabase. Screens observe getalldata as LiveData. The insert, check and delete calls are
 * keyed by a wallpaper id string and run synchronously on the caller's thread.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.dao.wallpaperfavourite_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.favourite_wall_reposity

class wallpaperfavourite_viewmodel(application: Application):AndroidViewModel(application){
    var dao: wallpaperfavourite_dao = bibleDatabase.getInstance(application).walldao()
    var repository: favourite_wall_reposity = favourite_wall_reposity(dao)
    /**
     * Read once at construction, so every observer of this ViewModel shares the same LiveData
     * reference.
     */
    var getalldata: LiveData<List<wallpaper_favourite>> = repository.getalldata

    fun insertimages(favourite: wallpaper_favourite) {
        repository.insertdata(favourite)
    }


    fun checkfavimage( wallid: String): Boolean {
        return repository.checkfaver(wallid)
    }

    fun deleteimage( wallid: String) {
        repository.deleteimageid(wallid)
    }
}
