/*
 * Stores verse bookmarks identified by book, chapter and verse numbers. insertBook adds one,
 * Bookmarkchecker tests for one, and deleteBookmark removes every row with that triple. getAllData
 * observes the list with the highest id first.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.Bookmarks

@Dao
interface Bookmark_dao {
    /**
     * With IGNORE, an insert that breaks a key or unique constraint is skipped without error
     * rather than replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBook(bookmarker: Bookmarks)

    @Query("SELECT * FROM bookmark ORDER BY id DESC")
    fun getAllData(): LiveData<MutableList<Bookmarks>>

    /**
     * EXISTS always yields a single row holding 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM Bookmark WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum )")
    fun Bookmarkchecker(booknum: Int, chapternum: Int, versenum: Int): Boolean

    @Query("DELETE FROM Bookmark WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int)
}
