/*
 * Reads verses from the verse table, which the queries treat as a full-text table through MATCH
 * and offsets. The search methods take an FTS query string and return LiveData. The other methods
 * read a chapter, one verse, a count, or whether rows exist, by book, chapter and verse number.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.verse

@Dao
interface verse_dao {


    // FTS Query - Proper MATCH search
    @Query(
        """
    SELECT *, (length(replace(offsets(verse), ' ', '')) - length(offsets(verse)) - 1) / 4 AS rank 
    FROM verse 
    WHERE verse MATCH :userQuery 
    ORDER BY rank ASC
"""
    )
    /**
     * offsets() gives four space-separated integers per matched term, so n matches leave 4n-1
     * spaces. Removing the spaces and subtracting gives -(4n-1); subtracting 1 more gives -4n, and
     * dividing by 4 gives a rank of -n, so ascending order lists the verses with the most matches
     * first. For example, 2 matches give 8 integers and 7 spaces: -7-1 = -8, and -8/4 = -2.
     */
    fun displayALlBook(userQuery: String): LiveData<MutableList<verse>>

    @Query("SELECT * FROM verse")
    fun displayAllVerse(): MutableList<verse>

    /**
     * The test id < 1340 here and id > 1339 in displayNEWTestment split the integer ids with no
     * gap and no overlap.
     */
    @Query("SELECT * FROM verse WHERE id < 1340 AND verse MATCH :userQuery ORDER BY verse DESC")
    fun displayOldTestment(userQuery: String): LiveData<MutableList<verse>>

    @Query("SELECT * FROM verse WHERE id > 1339 AND verse MATCH :userQuery ORDER BY verse DESC")
    fun displayNEWTestment(userQuery: String): LiveData<MutableList<verse>>

    @Query("SELECT * FROM verse WHERE booknum = :booknum AND verse MATCH :userQuery ORDER BY verse DESC")
    fun displayContentByBook(booknum: Int, userQuery: String): LiveData<MutableList<verse>>

    // Other Original Queries
    @Query("SELECT content FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num AND versenum = :versenum")
    fun getVerse(booknumber: Int, chapter_num: Int, versenum: Int): String

    @Query("SELECT * FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun readAllverse(booknumber: Int, chapter_num: Int): LiveData<MutableList<verse>>

    @Query("SELECT * FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun readAllversebylist(booknumber: Int, chapter_num: Int): MutableList<verse>

    /**
     * checkverse is overloaded: the three-number form tests one verse, and the two-number form
     * tests whether the chapter has any verse at all.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num AND versenum = :versenum)")
    fun checkverse(booknumber: Int, chapter_num: Int, versenum: Int): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num)")
    fun checkverse(booknumber: Int, chapter_num: Int): Boolean

    @Query("SELECT COUNT(*) FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun versecount(booknumber: Int, chapter_num: Int): Int

    /**
     * Returns the same rows as readAllversebylist.
     */
    @Query("SELECT * FROM verse WHERE booknum = :booknumber AND chapternum = :chapter_num")
    fun readAllBook(booknumber: Int, chapter_num: Int): MutableList<verse>

    @Query("SELECT * FROM verse")
    fun displayall(): LiveData<MutableList<verse>>

    @Query("SELECT DISTINCT booknum FROM verse ORDER BY id")
    fun getAllbooknum(): MutableList<Int>

    @Query("SELECT DISTINCT(versenum) FROM verse WHERE booknum = :booknum ORDER BY id")
    fun getAllversenumByBooknum(booknum: Int): MutableList<Int>
}
