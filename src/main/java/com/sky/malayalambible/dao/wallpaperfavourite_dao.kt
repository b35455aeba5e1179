/*
 * Favourite wallpapers by wall_id. insertwall adds one and skips conflicts, checkfaver tests
 * whether an id is saved, deletefav removes every row with that id, and getallwall observes the
 * whole table.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite

@Dao
interface wallpaperfavourite_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertwall(wallpaperFavourite: wallpaper_favourite)

    @Query("SELECT * FROM wallfavourite")
    fun getallwall(): LiveData<MutableList<wallpaper_favourite>>

    @Query("SELECT EXISTS (SELECT 1 FROM wallfavourite WHERE wall_id = :wallid )")
    fun checkfaver(wallid: String): Boolean

    @Query("DELETE FROM wallfavourite WHERE wall_id = :wallid")
    fun deletefav(wallid: String)
}
