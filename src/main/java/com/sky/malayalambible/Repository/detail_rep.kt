/*
 * Inserts refresher rows through detail_dao, and exposes as getAllDetail whatever getAlldetail
 * returned at construction.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import com.sky.malayalambible.Entity.roomEntity.refresher
import com.sky.malayalambible.dao.detail_dao

class detail_rep(val detailDao: detail_dao)
{
    var getAllDetail =  detailDao.getAlldetail()
    @WorkerThread
    fun InsertDetail(refresher: refresher){

        detailDao.insertDetail(refresher)
    }

}
