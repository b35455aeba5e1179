/*
 * Favourite images by image_id. insertimage adds one and skips conflicts, checkfaver tests whether
 * an id is saved, deletefav removes every row with that id, and getallimages observes the whole
 * set.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.favourite

@Dao
interface favourite_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertimage(favourite: favourite)

    @Query("SELECT * FROM favourite")
    fun getallimages(): LiveData<MutableList<favourite>>

    @Query("SELECT EXISTS (SELECT 1 FROM favourite WHERE image_id = :imageid )")
    fun checkfaver(imageid: String): Boolean

    @Query("DELETE FROM favourite WHERE image_id = :imageid")
    fun deletefav(imageid: String)
}
