/*
 * Per-day calendar notes, addressed by an Int date, a String month and an Int year. Lists are
 * filtered by month and year, and optionally also by date_adder being no later than a given time.
 * check, update_note, delete_note, get_title and get_note all locate rows by the same date, month
 * and year triple.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.calendar_notes

@Dao
interface calendar_note_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(calendarNote: calendar_notes)

    @Query("SELECT * FROM calendar_notes")
    fun displayAlldata(): LiveData<MutableList<calendar_notes>>

    /**
     * Keeps only notes whose date_adder is at or before timeInMillis, and reads them once rather
     * than observing them.
     */
    @Query("SELECT * FROM calendar_notes WHERE date_adder<= :timeInMillis AND month= :month and year= :year")
    fun getlistby_month_year(timeInMillis: Long,month:String,year:Int): MutableList<calendar_notes>

    /**
     * Runs exactly the same query as getlistby_month_year.
     */
    @Query("SELECT * FROM calendar_notes WHERE date_adder<= :timeInMillis AND month= :month and year= :year")
    fun getlistby_month_year_ex(timeInMillis: Long,month:String,year:Int): MutableList<calendar_notes>

    @Query("SELECT * FROM calendar_notes WHERE month= :month and year= :year")
    fun getlistby_month_year_list(month:String,year:Int): LiveData<MutableList<calendar_notes>>

    /**
     * Returns only the day numbers, one per note, so a day holding two notes appears twice.
     */
    @Query("SELECT date FROM calendar_notes WHERE month= :month and year= :year")
    fun getdate(month:String,year:Int): LiveData<MutableList<Int>>

    @Query("SELECT EXISTS (SELECT 1 FROM calendar_notes WHERE date = :date AND month= :month and year= :year )")
    fun check(date: Int,month:String,year:Int): Boolean

    @Query("DELETE FROM calendar_notes WHERE date = :date AND month= :month and year= :year")
    fun delete_note(date: Int,month:String,year:Int)

    /**
     * Changes every row with that date, month and year. No row is added when none exists, so check
     * decides between this and insertdata.
     */
    @Query("UPDATE calendar_notes SET note = :note, title = :title WHERE date = :date AND month= :month AND year= :year ")
    fun update_note(date: Int, month: String, year: Int, note: String, title: String)

    @Query("SELECT title FROM calendar_notes WHERE date = :date AND month= :month AND year= :year")
    fun get_title(date: Int, month: String, year: Int): String

    /**
     * Reads the first matching row; check can confirm that one exists before this is called.
     */
    @Query("SELECT note FROM calendar_notes WHERE date = :date AND month= :month AND year= :year")
    fun get_note(date: Int, month: String, year: Int): String



}
