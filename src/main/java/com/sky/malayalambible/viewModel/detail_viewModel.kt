/*
 * Stores refresher rows through detail_rep and exposes the full list of them as LiveData for
 * observers.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.refresher
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.detail_rep

class detail_viewModel(application: Application): AndroidViewModel(application){
    var detail_Rep : detail_rep
    var getAlldata : LiveData<List<refresher>>
    init {
        val detailDao = bibleDatabase.getInstance(application).detaildao()
        detail_Rep = com.sky.malayalambible.repository.detail_rep(detailDao)
        // This list is read straight from the DAO rather than through detail_Rep and cast to
        // LiveData of refresher; both use the same DAO instance.
        getAlldata = detailDao.getAlldetail() as LiveData<List<refresher>>
    }

    fun insertDetail(refresher: refresher){
        detail_Rep.InsertDetail(refresher)
    }

}
