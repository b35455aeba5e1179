/*
 * Gives screens access to saved verse bookmarks. The init block builds a Bookmark_rep over the
 * shared database's bookmark DAO and publishes its LiveData of all records. The insert, check and
 * delete calls pass straight through to the repository. Each verse is identified by its book,
 * chapter and verse numbers.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.Bookmark_rep

class Bookmark_viewModel(application: Application):AndroidViewModel(application) {
var getAllBookmarkRecord : LiveData<List<Bookmarks>>
    private val bookMarkRep: Bookmark_rep
    init {
        val bookmark_dao = bibleDatabase.getInstance(application).Bookmarkdao()
        bookMarkRep = Bookmark_rep(bookmarkDao = bookmark_dao)
        getAllBookmarkRecord = bookMarkRep.getAlldata

    }
    fun InsertBook(bookmarker: Bookmarks) {
        bookMarkRep.insertBookmark(bookmarks = bookmarker)
    }

    fun BookmarkChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return bookMarkRep.getBooker(booknum, chapternum, versenum)
    }

    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int) {
        bookMarkRep.deleteBookmark(booknum, chapternum, versenum)
    }
}
