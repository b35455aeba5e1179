/*
 * Runs the same lookups as BibleDao on the ENGbook table. getbookdetails adds a query that returns
 * only the book column of every row, with no ORDER BY.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.eng_book

@Dao
interface BiblesDao {
    @Query("SELECT * FROM ENGbook")
    fun readAll(): LiveData<List<eng_book>>

    @Query("SELECT book FROM ENGbook WHERE id = :booknum")
    fun getBookName(booknum: Int): String

    @Query("SELECT name FROM ENGbook WHERE book = :titles")
    fun getBookNum(titles: String): Int

    @Query("SELECT chapters FROM ENGbook WHERE id = :booknum")
    fun getCoun(booknum: Int): Int

    @Query("SELECT book FROM ENGbook")
    fun getbookdetails(): List<String>
}
