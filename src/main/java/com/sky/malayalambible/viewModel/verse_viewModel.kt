/*
 * Serves the verse table to screens. It gets verse_dao from bibleDatabase, wraps it in verse_Rep
 * and forwards each query there. Some results come back as LiveData; others come back as plain
 * lists, counts, strings or flags returned synchronously on the caller's thread. It also holds one
 * piece of UI state, the verse string. The methods that take a userquery pass it on to repository
 * calls for all books, for one book number, or to verseOld and verNew.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.dao.verse_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.verse_Rep

class verse_viewModel(application: Application) : AndroidViewModel(application) {
    // The reference of the verse to show next ("Book c:v"); deleteversecode drops it.
    var verse = ""
    fun deleteversecode(code: Int) {
        verse = ""
    }
    /**
     * Declaration order matters here. verserep reads bookdaoer, and the two list fields read
     * verserep, because Kotlin runs these initializers from top to bottom.
     */
    var bookdaoer: verse_dao = bibleDatabase.getInstance(application).verseDao()
    val verserep = verse_Rep(bookdaoer)
    var displayAllverseList = verserep.displayAllverseList
    var displayallverse: LiveData<List<verse>> = verserep.displayALlverse


    fun versebybook(booknum: Int, chapternum: Int): List<verse> {
        return verserep.versebybook(booknum, chapternum)
    }

    fun verserd(book_num: Int, chapter_num: Int): LiveData<List<verse>> {
        // The cast does not check the element type. If the repository returns an object that is
        // not a LiveData, this line throws ClassCastException when it is called.
        return verserep.verserrep(book_num, chapter_num) as LiveData<List<verse>>
    }

    fun readAllversebylist(book_num: Int, chapter_num: Int): List<verse> {
        return verserep.readAllversebylist(book_num, chapter_num)
    }

    fun versecount(book_num: Int, chapter_num: Int): Int {
        return verserep.versecount(book_num, chapter_num)
    }

    fun verseAllBook(contenter: String): LiveData<List<verse>> {
        return verserep.verseAllBook(contenter) as LiveData<List<verse>>
    }

    fun displayAllBooks(booknum: Int, userquery: String): LiveData<List<verse>> {
        return verserep.verseByBook(booknum, userquery) as LiveData<List<verse>>
    }

    fun displayOldTestMent(userquery: String): LiveData<List<verse>> {
        return verserep.verseOld(userquery) as LiveData<List<verse>>
    }

    fun dipsplayNewtest(userquery: String): LiveData<List<verse>> {
        return verserep.verNew(userquery) as LiveData<List<verse>>
    }

    fun getverse(book_num: Int, chapter_num: Int, versenum: Int): String {
        return verserep.getverser(book_num, chapter_num, versenum)
    }

    fun checkverse(book_num: Int, chapter_num: Int, versenum: Int): Boolean {
        return verserep.checkverse(book_num, chapter_num, versenum)

    }
    /**
     * This two-argument overload passes only the book and chapter to the repository's matching
     * checkverse.
     */
    fun checkverse(book_num: Int, chapter_num: Int): Boolean {
        return verserep.checkverse(book_num, chapter_num)

    }

    fun getAllbooknum(): List<Int> {
        return verserep.getAllbooknum()
    }  fun getAllversenumByBooknum(booknum: Int):  List<Int> {
        return verserep.getAllversenumByBooknum(booknum)
    }
}
