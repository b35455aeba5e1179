package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.BibleRep

class BibleViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: BibleRep = BibleRep(bibleDatabase.getInstance(application).bookDao())

    val readAllData: LiveData<List<Book>>
    val readAllbylist: List<Book>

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

}
