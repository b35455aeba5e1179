/*
 * Serves calendar notes, addressed by day number, month name and year, by forwarding every call to
 * a calendar_note_rep built over the note DAO from bibleDatabase. Queries returning LiveData give
 * observers their results later, while check_note, getnote, gettitle and the two List-returning
 * queries hand back plain values that must be ready before the call returns.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.calendar_note_rep

class calendar_note_viewModel(application: Application) : AndroidViewModel(application) {

    var repository : calendar_note_rep
    val getAlldata : LiveData<List<calendar_notes>>

    /**
     * The repository is assigned before getAlldata because getAlldata is read from it, and that
     * one LiveData is kept for the view model's whole life.
     */
    init {
        val dao = bibleDatabase.getInstance(application).calendarnoteDao()
        repository = calendar_note_rep(dao)
        getAlldata = repository.getAlldate
    }
    fun insertdata(calendarNote: calendar_notes){
      repository.insertdate(calendarNote)
    }
    /**
     * Day and year are Ints while the month is a String, so the same date must be passed in this
     * mixed form to every lookup, update and delete.
     */
    fun check_note(dater: Int, month: String,year : Int): Boolean{
        return repository.check_note(dater,month,year)
    }

    fun delete_note(dater: Int, month: String,year : Int){
        repository.delete_note(dater,month,year)
    }

    fun getdate(month: String,year: Int): LiveData<List<Int>>{
        return repository.getdate(month,year)
    }

    fun getnote(date: Int,month: String,year: Int):String{
        return repository.getnote(date,month,year)
    }

    fun gettitle(date: Int,month: String, year: Int):String{
        return repository.gettitle(date,month,year)
    }

    fun update_note(dater: Int,month: String,year: Int,note: String,title: String){
        repository.update_note(dater,month,year,note,title)
    }

    fun getdatabyyearandmonth_list(month: String, year: Int):LiveData<List<calendar_notes>>{
        return repository.displaydatabymonthandyearlist(month, year)
    }

    /**
     * Like displaydatabymonthandyear_ex, this takes a millisecond timestamp alongside month and
     * year and returns a plain List rather than LiveData, so callers get a one-off snapshot that
     * does not refresh.
     */
    fun getdatabyyearandmonthfororder(timeInMillis: Long,month: String,year: Int): List<calendar_notes> {
        return repository.displaydatabymonthandyearorder(timeInMillis, month, year)
    }
    fun displaydatabymonthandyear_ex(timeInMillis: Long,month: String,year: Int): List<calendar_notes> {
        return repository.displaydatabymonthandyear_ex(timeInMillis, month, year)
    }
}
