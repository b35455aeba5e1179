/*
 * Gives the UI access to the eng_book table. The init block builds a BibleSecondRep over the books
 * DAO of the shared database instance and publishes its LiveData of all books. Every other method
 * forwards one lookup to that repository: book name by number, number by title, chapter count, or
 * the book details list.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.eng_book
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.BibleSecondRep

class BibleSecondViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: BibleSecondRep
    val readAllData: LiveData<List<eng_book>>

    init {
        val BibleDao = bibleDatabase.getInstance(application).booksDao()
        repository = BibleSecondRep(BibleDao)

        readAllData = repository.readAllbook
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


    fun getbookdetails(): List<String> {
        return repository.getbookdetails()
    }
}
