/*
 * Per-verse highlight colours in the copyverseeee table, keyed by book, chapter and verse number.
 * checkcolor reads a verse's colour and changecolor rewrites it. The list queries observe all
 * rows, one chapter's rows, or only the coloured ones.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.copyverse_entity

@Dao
interface copyverse_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(copyverseEntity: copyverse_entity)

    @Query("SELECT * FROM copyverseeee")
    fun getAlldata(): LiveData<MutableList<copyverse_entity>>

    @Query("SELECT versecolor FROM copyverseeee WHERE booknumber = :booknum AND chapternumber= :chapternum and versenumber= :versenum")
    fun checkcolor(booknum: Int,chapternum:Int,versenum:Int): String

    @Query("UPDATE copyverseeee SET versecolor = :newcolor WHERE booknumber = :booknum AND chapternumber= :chapternum and versenumber= :versenum")
    fun changecolor(newcolor: String,booknum: Int,chapternum:Int,versenum:Int)

    @Query("SELECT * FROM copyverseeee WHERE booknumber = :booknum AND chapternumber= :chapternum")
    fun getcopychapterverse(booknum: Int,chapternum:Int): LiveData<MutableList<copyverse_entity>>

    /**
     * 'colorless' marks an uncoloured verse, so changecolor must store exactly that string for a
     * verse to drop out of this list.
     */
    @Query("SELECT * FROM copyverseeee WHERE versecolor != 'colorless'")
    fun gethighlighter(): LiveData<MutableList<copyverse_entity>>
}
