/*
 * Manages favourite images by their String id: the view model opens the favourite DAO, wraps it in
 * favourite_repository and forwards insert, existence-check and delete calls, exposing all
 * favourites as LiveData.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.dao.favourite_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.favourite_repository

class favourite_viewModel(application: Application) : AndroidViewModel(application) {
    var repository: favourite_repository
    /**
     * Kept as a field after being handed to the repository, so the view model and repository hold
     * the same DAO.
     */
    var dao:favourite_dao
    var getalldata :LiveData<List<favourite>>

    init {
         dao = bibleDatabase.getInstance(application).favdao()
      repository = favourite_repository(dao)
        getalldata = repository.getalldata
    }

    fun insertimages(favourite: favourite){
        repository.insertdata(favourite)
    }
    /**
     * Returns a plain Boolean for the given image id, so the answer is produced before the call
     * returns instead of being observed.
     */
    fun checkfavimage(imageid: String):Boolean{
        return repository.checkfaver(imageid)
    }
    fun deleteimage(imageid: String){
        repository.deleteimageid(imageid)
    }
}
