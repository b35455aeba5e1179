/*
 * Saves, checks and deletes favourite images by image id through favourite_dao, and exposes every
 * stored favourite as LiveData in getalldata.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import androidx.annotation.WorkerThread
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.dao.favourite_dao

class favourite_repository(private val favouriteDao: favourite_dao)  {

    var getalldata = favouriteDao.getallimages() as LiveData<List<favourite>>

    @WorkerThread
    fun insertdata(favourite: favourite){

        favouriteDao.insertimage(favourite)
    }


    /**
     * True when the DAO reports a favourite with this image id.
     */
    @WorkerThread
    fun checkfaver(imageid:String): Boolean{

        return favouriteDao.checkfaver(imageid)
    }

    @WorkerThread
    fun deleteimageid(imageid: String){

        favouriteDao.deletefav(imageid)
    }


}
