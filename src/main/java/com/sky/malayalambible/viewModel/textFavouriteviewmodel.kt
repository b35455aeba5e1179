/*
 * Connects the UI to the Room-backed store of favourite texts. Init fetches the dao from the
 * bibleDatabase instance, wraps it in a favouritetext repository and caches that repository's
 * LiveData list in getalldata, so every other method simply delegates to the repository.
 */
package com.sky.malayalambible.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.Repository.favouritetext
import com.sky.malayalambible.dao.textfavourite_dao
import com.sky.malayalambible.databases.bibleDatabase

class textFavouriteviewmodel(application: Application):AndroidViewModel(application){
    var dao: textfavourite_dao
    var repository : favouritetext
    /**
     * Holds the same LiveData object that Alltext returns.
     */
    var getalldata : LiveData<List<textfavourite>>

    /**
     * Returns a plain list instead of LiveData, so the caller gets one read and no later updates.
     */
    fun AlltextAfterDelete() : List<textfavourite>{
        return repository.readAllAfterDeletetext()
    }
    fun   Alltext(): LiveData<List<textfavourite>>{
        return repository.readAlltext
    }
    fun insertimages(textfavourite:textfavourite){
        repository.insertdata(textfavourite)
    }
    fun checkfavimage(text_id: String): Boolean {
        return repository.checkfaver(text_id)
    }
    fun deleteimage(text_id: String) {
        repository.deleteimageid(text_id)
    }
    /**
     * The three fields are neither nullable nor lateinit, so they must all be assigned here, with
     * the dao first.
     */
    init {
        dao = bibleDatabase.getInstance(application).textdao()
        repository = favouritetext(dao)
        getalldata = repository.readAlltext
    }
}
