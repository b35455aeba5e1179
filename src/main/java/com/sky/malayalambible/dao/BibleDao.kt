/*
 * Room queries over the book table: the full list, either observed through LiveData or read once,
 * and single columns looked up by id or by the book column.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.Book

@Dao
interface BibleDao {
    @Query("SELECT * FROM book")
    fun readAll(): LiveData<List<Book>>

    @Query("SELECT * FROM book")
    fun readAllbylist(): MutableList<Book>

    @Query("SELECT book FROM book WHERE id = :booknum")
    fun getBookName(booknum: Int): String

    @Query("SELECT name FROM book WHERE book = :titles")
    fun getBookNum(titles: String): Int

    @Query("SELECT chapters FROM book WHERE id = :booknum")
    fun getCoun(booknum: Int): Int
}
