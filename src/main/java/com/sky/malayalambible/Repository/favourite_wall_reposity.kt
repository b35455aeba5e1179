/*
 * Wraps the wallpaper favourite DAO so callers can add, test and remove favourites by wallpaper
 * id, and observe the full list through one LiveData created when the repository is built.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.dao.wallpaperfavourite_dao

class favourite_wall_reposity (var wallpaperfavouriteDao: wallpaperfavourite_dao) {

    /**
     * This is read once at construction, and the cast requires getallwall to return a LiveData of
     * this list type.
     */
    var   getalldata: LiveData<List<wallpaper_favourite>>  = wallpaperfavouriteDao.getallwall() as LiveData<List<wallpaper_favourite>>

    fun insertdata(favourite: wallpaper_favourite){
        wallpaperfavouriteDao.insertwall(favourite)
    }

    fun checkfaver(wallid: String): Boolean {
        return wallpaperfavouriteDao.checkfaver(wallid)
    }

    fun deleteimageid(wallid: String){
        wallpaperfavouriteDao.deletefav(wallid)
    }

}
