/*
 * Per-verse colours in individualversecolor, keyed by book, chapter and verse numbers and carrying
 * a timestamp. check tests for a row, updateColor changes its colour and time, deleteColor removes
 * it, and getBool reads its colour string. LiveAllverseColor observes every row, most recent
 * first.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver

@Dao
interface verseColorSaver_dao {
    /**
     * REPLACE overwrites a row with the same key instead of skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertColors(versecolorSaver: versecolorSaver)

    @Query("SELECT * FROM individualversecolor")
    fun getAlldata(): MutableList<versecolorSaver>

    @Query("SELECT EXISTS (SELECT 1 FROM individualversecolor WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum )")
    fun check(booknum: Int, chapternum: Int, versenum: Int): Boolean

    /**
     * SQLite ignores case in column names, so LiveAllverseColor's ORDER BY timeStamp sorts on the
     * timestamp set here, and a recoloured verse moves to the top.
     */
    @Query("UPDATE individualversecolor SET versecolor = :versecolor, timestamp = :timestamp WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum ")
    fun updateColor(booknum: Int, chapternum: Int, versenum: Int, versecolor: String, timestamp: Long)

    @Query("DELETE FROM individualversecolor WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteColor(booknum: Int, chapternum: Int, versenum: Int)

    // Return LiveData for reactivity
    @Query("SELECT * FROM individualversecolor ORDER BY timeStamp DESC")
    fun LiveAllverseColor(): LiveData<MutableList<versecolorSaver>>

    @Query("SELECT versecolor FROM individualversecolor WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun getBool(booknum: Int, chapternum: Int, versenum: Int): String

}
