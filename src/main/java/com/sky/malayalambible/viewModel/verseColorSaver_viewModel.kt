/*
 * Stores highlight colours per verse, keyed by book, chapter and verse number. In init, the
 * constructor builds a repository from the database's verse colour DAO. It then copies two views
 * of the data from that repository: a plain list taken once and a LiveData that observers can
 * follow. Inserts run as viewModelScope coroutines. Checks, updates, colour lookups and deletes
 * run synchronously on the calling thread.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.verseColorSaver_Rep
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class verseColorSaver_viewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Nullable so setVerserep can replace or clear it; each method dereferences it with !!, so
     * calls after it is set to null throw NullPointerException.
     */
    private var verserep: verseColorSaver_Rep? = null
    /**
     * A one-time list copied in init; unlike getLiveverseColor it does not change when rows are
     * inserted, updated or deleted later.
     */
    private lateinit var getAllDatas: List<versecolorSaver>
    private lateinit var getLiveverseColor: LiveData<List<versecolorSaver>>


    init {


        val get = bibleDatabase.getInstance(application).verseColor()
        verserep = verseColorSaver_Rep(get)
        getAllDatas = verserep!!.getAllDatas
        getLiveverseColor = verserep!!.liveverseColor
    }

    fun getVerserep(): verseColorSaver_Rep? {
        return verserep
    }

    fun setVerserep(verserep: verseColorSaver_Rep?) {
        this.verserep = verserep
    }

    fun getGetAllDatas(): List<versecolorSaver> {
        return getAllDatas
    }

    fun setGetAllDatas(getAllDatas: List<versecolorSaver>) {
        this.getAllDatas = getAllDatas
    }

    fun getGetLiveverseColor(): LiveData<List<versecolorSaver>> {
        return getLiveverseColor
    }

    fun setGetLiveverseColor(getLiveverseColor: LiveData<List<versecolorSaver>>) {
        this.getLiveverseColor = getLiveverseColor
    }


    /**
     * The returned Job completes once the repository insert finishes and is cancelled if the
     * ViewModel is cleared first.
     */
    fun insertAllColor(saver: versecolorSaver): Job {

        return viewModelScope.launch {
            verserep!!.InsertVerseColor(saver)
        }
    }


    fun check(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return verserep!!.check(booknum, chapternum, versenum)
    }


    /**
     * Takes the new colour and timestamp for the verse identified by book, chapter and verse
     * number and runs synchronously, not in viewModelScope.
     */
    fun updateColor(
        booknum: Int, chapternum: Int, versenum: Int, vercolor: String, timestamp: Long
    ) {
        verserep!!.updateColor(booknum, chapternum, versenum, vercolor, timestamp)
    }

    fun getColor(booknum: Int, chapternum: Int, versenum: Int): String {

        return verserep!!.getColor(booknum, chapternum, versenum)
    }

    fun deleteColor(booknum: Int, chapternum: Int, versenum: Int) {
        verserep!!.deleteColor(booknum, chapternum, versenum)
    }
}
