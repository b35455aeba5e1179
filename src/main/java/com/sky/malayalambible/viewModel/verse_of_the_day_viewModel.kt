/*
 * Exposes the verse-of-the-day table to screens by fetching its DAO from bibleDatabase, wrapping
 * it in verse_of_the_day_Rep and forwarding every call there. Only insertdata runs inside
 * viewModelScope. Every other method runs synchronously on the caller's thread and returns the
 * repository's value unchanged.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.dao.Verse_of_the_day_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.verse_of_the_day_Rep

import kotlinx.coroutines.launch

class verse_of_the_day_viewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared first because verseofvm's initializer below reads it, and Kotlin runs property
     * initializers from top to bottom.
     */
    var verseoftheday: Verse_of_the_day_dao =
        bibleDatabase.getInstance(application).verseofthedaydao()

    var verseofvm = verse_of_the_day_Rep(verseoftheday)


    /**
     * Returns the launched Job, and the insert is cancelled along with viewModelScope when this
     * ViewModel is cleared.
     */
    fun insertdata(verseDisplay: VerseDisplay) = viewModelScope.launch {
        verseofvm.insertData(verseDisplay)

    }


    fun getdata(): List<VerseDisplay> {
        return verseofvm.getdata()
    }

    fun deleteLast() {
        verseofvm.deleteLast()
    }

    fun deleteFirst() {
        verseofvm.deleteFirst()
    }

    fun displayMaxTImeStam(): Long {
        return verseofvm.displayMaxTImeStam()
    }

    fun displayMinTImeStam(): Long {
        return verseofvm.displayMinTImeStam()
    }

    /**
     * Takes the verse number as a String, while the book and chapter numbers are Int.
     */
    fun checker(booknum: Int, chapternum: Int, versenum: String): Boolean {
        return verseofvm.checker(booknum, chapternum, versenum)
    }

    fun booknum(timestamp: Long): Int {
        return verseofvm.booknumer(timestamp)
    }

    fun chapternum(timestamp: Long): Int {
        return verseofvm.chapternum(timestamp)
    }

    fun versenum(timestamp: Long): String {
        return verseofvm.versenum(timestamp)
    }

    fun DeleteAlldata() {
        verseofvm.DeleteAlldata()
    }
}
