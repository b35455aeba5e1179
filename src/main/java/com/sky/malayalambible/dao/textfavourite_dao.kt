/*
 * Favourite texts by text_id. insertimage adds one and skips conflicts, checkfavertext tests for
 * one, and deletefavtext removes it. getallimages observes the set with no ordering, and
 * ALLAfterDeletetext reads it once with the highest id first.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.textfavourite

@Dao
interface textfavourite_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertimage(textfavourite: textfavourite)

    @Query("SELECT * FROM textfavourite")
    fun getallimages(): LiveData<MutableList<textfavourite>>

    @Query("SELECT * FROM textfavourite ORDER BY id DESC")
    fun ALLAfterDeletetext(): MutableList<textfavourite>

    @Query("SELECT EXISTS (SELECT 1 FROM textfavourite WHERE text_id = :text_id )")
    fun checkfavertext(text_id: String): Boolean

    @Query("DELETE FROM textfavourite WHERE text_id = :text_id")
    fun deletefavtext(text_id: String)
}
