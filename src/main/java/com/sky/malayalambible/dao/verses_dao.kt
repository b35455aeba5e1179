/*
 * The English counterpart of verse_dao, working on eng_verse. It has the same ranked search, whose
 * rank works out to -n for n matched terms (4n offsets integers, 4n-1 spaces, (-(4n-1)-1)/4 = -n),
 * the same split by id and by book, and plain reads by book, chapter and verse. Here readAllverse
 * returns a plain list rather than LiveData.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.eng_verse

@Dao
interface verses_dao {
    // FTS Query for English verses
    @Query("SELECT *, (length(replace(offsets(eng_verse), ' ', '')) - length(offsets(eng_verse)) - 1) / 4 AS rank FROM eng_verse WHERE eng_verse MATCH :userQuery ORDER BY rank ASC")
    fun displayALlBook(userQuery: String): LiveData<MutableList<eng_verse>>

    /**
     * Unlike displayNEWTestment, this query has no ORDER BY, so rows come in whatever order SQLite
     * yields.
     */
    @Query("SELECT * FROM eng_verse WHERE id < 1340 AND eng_verse MATCH :userQuery")
    fun displayOldTestment(userQuery: String): LiveData<MutableList<eng_verse>>

    @Query("SELECT * FROM eng_verse WHERE id > 1339 AND eng_verse MATCH :userQuery ORDER BY eng_verse DESC")
    fun displayNEWTestment(userQuery: String): LiveData<MutableList<eng_verse>>

    @Query("SELECT * FROM eng_verse WHERE booknum = :booknum AND eng_verse MATCH :userQuery ORDER BY eng_verse DESC")
    fun displayContentByBook(booknum: Int, userQuery: String): LiveData<MutableList<eng_verse>>

    // Other Original Queries
    @Query("SELECT content FROM eng_verse WHERE booknum = :booknumber AND chapternum = :chapter_num AND versenum = :versenum")
    fun getVerse(booknumber: Int, chapter_num: Int, versenum: Int): String

    @Query("SELECT * FROM eng_verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun readAllverse(booknumber: Int, chapter_num: Int): MutableList<eng_verse>

    @Query("SELECT EXISTS (SELECT 1 FROM eng_verse WHERE booknum = :booknumber AND chapternum = :chapter_num AND versenum = :versenum)")
    fun checkverse(booknumber: Int, chapter_num: Int, versenum: Int): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM eng_verse WHERE booknum = :booknumber AND chapternum = :chapter_num)")
    fun checkverse(booknumber: Int, chapter_num: Int): Boolean

    /**
     * Runs the same query as readAllverse.
     */
    @Query("SELECT * FROM eng_verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun readAllBook(booknumber: Int, chapter_num: Int): MutableList<eng_verse>

    @Query("SELECT * FROM eng_verse")
    fun displayall(): LiveData<MutableList<eng_verse>>

    @Query("SELECT * FROM eng_verse")
    fun displayAllVerse(): MutableList<eng_verse>
}
