/*
 * Holds refresher rows: getAlldetail observes all of them, and insertDetail writes one.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.refresher

@Dao
interface detail_dao {
    @Query("SELECT * FROM refresher")
    fun getAlldetail(): LiveData<MutableList<refresher>>

    /**
     * REPLACE deletes any row with the same key and inserts the new one, so a repeated insert
     * overwrites the old row instead of being skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetail(refresher: refresher)
}
