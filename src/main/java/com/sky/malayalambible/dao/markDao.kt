/*
 * Tracks chapters marked as read in the Marker table, by book and chapter number. finder tests one
 * chapter, and there are two ways to delete one. getCounter counts a book's marked chapters, and
 * displayAllReads observes them all.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.sky.malayalambible.Entity.roomEntity.MarkAsReadEntity

@Dao
interface markDao  {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertintomark(markAsReadEntity: MarkAsReadEntity)

    @Delete
    fun deletechker(markAsReadEntity: MarkAsReadEntity)

    @Query("SELECT EXISTS (SELECT 1 FROM Marker WHERE booknumber = :booknumber AND chapternumber = :chapternumber )")
    fun finder(booknumber: Int, chapternumber: Int): Boolean

    @Query("DELETE FROM Marker WHERE booknumber = :booknumber AND chapternumber = :chapternumber")
    fun deleter(booknumber: Int, chapternumber: Int)

    @Query("SELECT * FROM Marker")
    fun displayAllReads(): LiveData<MutableList<MarkAsReadEntity>>

    /**
     * Room skips compile-time checking of this query. The Boolean comes from the qvalue of the
     * book's row with the lowest chapternumber.
     */
    @SkipQueryVerification
    @Query("SELECT qvalue FROM Marker WHERE booknumber = :booknumber ORDER BY chapternumber ASC")
    fun getQvalue(booknumber: Int): Boolean

    @Query("SELECT COUNT(*) AS d FROM Marker WHERE booknumber = :booknumber")
    fun getCounter(booknumber: Int): Int

}
