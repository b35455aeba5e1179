/*
 * Manages calendar notes keyed by day, month name and year, forwarding each call to
 * calendar_note_dao. Calls for a single day take all three keys, while month views take only month
 * and year. Month views come back either as LiveData to observe or as plain lists for one-off
 * reads. Title and note text are read separately but written together through update_note.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.dao.calendar_note_dao

class calendar_note_rep(val calendarNoteDao: calendar_note_dao)  {



    var getAlldate =  calendarNoteDao.displayAlldata() as LiveData<List<calendar_notes>>

    @WorkerThread
    fun insertdate(calendarNote: calendar_notes){
        calendarNoteDao.insertdata(calendarNote)
    }

    @WorkerThread
    fun check_note(date: Int, month: String, year: Int): Boolean{

        return calendarNoteDao.check(date,month,year)
    }


    @WorkerThread
    fun delete_note(date: Int, month: String, year: Int){

        calendarNoteDao.delete_note(date,month,year)
    }

    /**
     * Yields only the day numbers the DAO returns for that month and year, not whole notes.
     */
    @WorkerThread
    fun getdate(month: String, year: Int): LiveData<List<Int>>
    {
        return calendarNoteDao.getdate(month,year) as LiveData<List<Int>>

    }

    @WorkerThread
    fun getnote(date: Int, month: String, year: Int): String
    {
        return calendarNoteDao.get_note(date,month,year)
    }

    @WorkerThread
    fun gettitle(date: Int, month: String, year: Int): String
    {
        return calendarNoteDao.get_title(date,month,year)
    }

    @WorkerThread
    fun update_note(date: Int, month: String, year: Int,note: String,title: String)
    {
        calendarNoteDao.update_note(date,month,year,note,title)
    }

    @WorkerThread
    fun displaydatabymonthandyearlist(month: String, year: Int): LiveData<List<calendar_notes>>
    {
      return  calendarNoteDao.getlistby_month_year_list(month,year) as LiveData<List<calendar_notes>>
    }
    /**
     * This method and the next both take an order_id besides month and year and return a plain
     * list at once; they differ only in which DAO query they call.
     */
    fun displaydatabymonthandyearorder(order_id: Long,month: String, year: Int): List<calendar_notes>
    {
        return  calendarNoteDao.getlistby_month_year(order_id,month,year)
    }
    fun displaydatabymonthandyear_ex(order_id: Long,month: String, year: Int): List<calendar_notes>
    {
        return  calendarNoteDao.getlistby_month_year_ex(order_id,month,year)
    }

}
