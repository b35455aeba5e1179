/*
 * Room data-access interface for the localfestival table: it inserts festival rows and reads them
 * back, filtered by month, year, date or a festival_Date cutoff. Queries returning LiveData are
 * re-run by Room when the table changes, while those returning plain lists, booleans or strings
 * run blocking on the calling thread.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage

@Dao
interface local_festival_storage_dao {
    /**
     * With IGNORE, a row whose key already exists is skipped silently instead of replacing the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(data: local_festival_srorage)

    @Query("SELECT * FROM localfestival")
    fun displayalldata(): LiveData<MutableList<local_festival_srorage>>

    /**
     * Returns only festivals whose festival_Date is at or before the given time, within the given
     * month and year.
     */
    @Query("SELECT * FROM localfestival WHERE festival_Date<= :timeInMillis AND month= :month and year= :year")
    fun getlistby_month_year(timeInMillis: Long,month:String,year:Int): LiveData<MutableList<local_festival_srorage>>

    @Query("SELECT * FROM localfestival WHERE festival_Date<= :timeInMillis AND month= :month and year= :year")
    fun getlistby_month_year_ex(timeInMillis: Long,month:String,year:Int): LiveData<MutableList<local_festival_srorage>>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM localfestival WHERE festival_Date = :festiveldate )")
    fun isavaiableFestivalDate( festiveldate: Long  ): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM localfestival WHERE date = :date AND month= :month and year= :year )")
    fun checkisthere( date: String,month:String,year:String ): Boolean

    @Query("SELECT * FROM localfestival WHERE month= :month and year= :year")
    fun get_everymonth_festivals( month:String,year:String ): MutableList<local_festival_srorage>

    /**
     * MAX returns NULL when the year has no rows, so the result is nullable.
     */
    @Query("SELECT MAX(festival_Date) FROM localfestival WHERE year= :year")
    fun getMaxFetcheryear(year: String):String?

    @Query("SELECT * FROM localfestival WHERE year= :year")
    fun festivalsOfYear( year:String ): MutableList<local_festival_srorage>

    @Query("SELECT month FROM localfestival WHERE year= :year")
    fun isavaiable(year: String): Boolean
}
