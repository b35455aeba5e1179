/*
 * Keeps verse-of-the-day rows that are told apart by timestamp. displayMaxTImeStam gives the
 * newest timestamp, and the caller passes it to versenum, booknum and chapternum to read that
 * row's fields. deleteFirst and deleteLast trim the oldest or the newest entry.
 */
package com.sky.malayalambible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.VerseDisplay

@Dao
interface Verse_of_the_day_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertData(verseDisplay: VerseDisplay)

    /**
     * Removes every row that has the smallest timestamp, so rows with equal timestamps are deleted
     * together.
     */
    @Query("DELETE FROM versedisplay WHERE timestamp = (SELECT MIN(timestamp) FROM versedisplay)")
    fun deleteFirst()

    @Query("DELETE FROM versedisplay WHERE timestamp = (SELECT MAX(timestamp) FROM versedisplay)")
    fun deleteLast()

    @Query("SELECT * FROM versedisplay")
    fun getAlldata(): List<VerseDisplay>

    @Query("SELECT MAX(timestamp) FROM versedisplay")
    fun displayMaxTImeStam(): Long

    @Query("SELECT MIN(timestamp) FROM versedisplay")
    fun displayMinTImeStam(): Long

    /**
     * versenum is stored and returned as a String, while the book and chapter numbers are Int;
     * checker also takes versenum as a String.
     */
    @Query("SELECT versenum FROM versedisplay WHERE timestamp = :maxtimestamp")
    fun versenum(maxtimestamp: Long): String

    @Query("SELECT booknum FROM versedisplay WHERE timestamp = :maxtimestamp")
    fun booknum(maxtimestamp: Long): Int

    @Query("SELECT chapternum FROM versedisplay WHERE timestamp = :maxtimestamp")
    fun chapternum(maxtimestamp: Long): Int

    @Query("DELETE FROM versedisplay")
    fun DeleteAlldata()

    @Query("SELECT EXISTS (SELECT 1 FROM versedisplay WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum )")
    fun checker(booknum: Int, chapternum: Int, versenum: String): Boolean
}
