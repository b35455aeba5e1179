/*
 * Holds the Book data and the reader's current position. It builds a BibleRep over the database's
 * book DAO and publishes both a LiveData and a plain list of all books. Name, number and
 * chapter-count lookups are forwarded to the repository. getBibleAndroid writes book, chapter and
 * verse to shared preferences through utils.sharedHelper.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.BibleRep
import com.sky.malayalambible.view.utils

class BibleViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: BibleRep = BibleRep(bibleDatabase.getInstance(application).bookDao())

    val readAllData: LiveData<List<Book>>
    val readAllbylist: List<Book>

    /**
     * This block runs after repository is set, because property initializers and init blocks
     * execute in declaration order. readAllbylist is read from the repository only this once.
     */
    init {
        readAllData = repository.readAllbook
        readAllbylist = repository.readAllbylist
    }

    fun getBookname(bookNum: Int): String {
        return repository.getBookName(bookNum)
    }

    fun getBookNum(titles: String): Int {
        return repository.getBookNum(titles)
    }

    fun getChapterCount(bookNum: Int): Int {
        return repository.getChapterCount(bookNum)
    }

    // The translation shown beside the text ("" = none) and the place the reader opens at (MainActivityKt's alerts).
    var translationName = ""

    fun getBibleAndroid(context: Context, book: Int, chapter: Int, verse: Int, translation: Boolean) {
        if (!translation) translationName = ""
        utils.sharedHelper.putInt(context, utils.BOOK_KEY, book)
        utils.sharedHelper.putInt(context, utils.CHAPTER_KEY, chapter)
        utils.sharedHelper.putInt(context, utils.VERSE_KEY, verse)
    }

}
