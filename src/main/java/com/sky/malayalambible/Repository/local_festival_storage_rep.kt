/*
 * Passes each call straight through to the festival DAO it is given, so callers read and write
 * stored festival rows through one object. Reads come back as plain lists, booleans or a nullable
 * string, or as LiveData that callers can observe.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.dao.local_festival_storage_dao

class local_festival_storage_rep (val festivalDao: local_festival_storage_dao){


    /**
     * Runs on the caller's thread because nothing here switches threads.
     */
    fun insetrdata(festivalstore: local_festival_srorage){
        festivalDao.insertdata(festivalstore)
    }

     /**
      * Set once when the repository is built, so every access returns the same LiveData instance.
      */
     var  displayall = festivalDao.displayalldata() as LiveData<List<local_festival_srorage>>

    fun  isavaiable(year : String) : Boolean{
        return festivalDao.isavaiable(year)
    }

    fun  isavaiableFestivalDate(fdate : Long) : Boolean{
        return festivalDao.isavaiableFestivalDate(fdate)
    }


    /**
     * The return type lets the DAO give back null.
     */
    fun getMaxFetcheryear(year :  String) :  String?{
        return festivalDao.getMaxFetcheryear(year)
    }


    fun  checkisthere(date: String ,month:  String , year: String ): Boolean{
        return  festivalDao.checkisthere(date,month,year)
    }

    fun  get_everymonth_festivals(month: String , year: String ):  MutableList<local_festival_srorage>{
        return festivalDao.get_everymonth_festivals(month,year)
    }

    fun festivalsOfYear(year: String) : MutableList<local_festival_srorage>{
        return  festivalDao.festivalsOfYear(year)
    }

    /**
     * Takes year as an Int, while the list and check methods above take it as a String.
     */
    fun displaydatabymonthandyearorder(timeInMillis :  Long , month:String,year:Int):LiveData<MutableList<local_festival_srorage>>{

        return festivalDao.getlistby_month_year(timeInMillis,month,year)
    }

    fun displaydatabymonthandyear_ex(timeInMillis :  Long , month:String,year:Int):LiveData<MutableList<local_festival_srorage>>{

        return festivalDao.getlistby_month_year_ex(timeInMillis,month,year)
    }

}
