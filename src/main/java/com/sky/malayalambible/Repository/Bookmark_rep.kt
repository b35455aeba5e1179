/*
 * Saves, checks and removes verse bookmarks keyed by book, chapter and verse number, delegating
 * every call to Bookmark_dao, and exposes all bookmarks as LiveData for observers.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.dao.Bookmark_dao

class Bookmark_rep(val bookmarkDao: Bookmark_dao) {
    var getAlldata   = bookmarkDao.getAllData() as LiveData< List<Bookmarks>>
@WorkerThread
    fun insertBookmark(bookmarks: Bookmarks){
        bookmarkDao.insertBook(bookmarks)
    }

    /**
     * True when the DAO reports a bookmark at that book, chapter and verse.
     */
    @WorkerThread
    fun getBooker(booknum:Int,chapternum:Int,versenum:Int): Boolean
    {
        return bookmarkDao.Bookmarkchecker(booknum, chapternum, versenum )
    }


    @WorkerThread
    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int){

        bookmarkDao.deleteBookmark(booknum,chapternum,versenum )
    }







}
