/*
 * Works like BibleRep, but over eng_book rows: it forwards name, number and chapter-count lookups
 * to BiblesDao and exposes all books as LiveData.
 */
package com.sky.malayalambible.repository

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.eng_book
import com.sky.malayalambible.dao.BiblesDao

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@WorkerThread



class BibleSecondRep(private val bibleDao: BiblesDao) {

    val readAllbook: LiveData<List<eng_book>> = bibleDao.readAll()

    @WorkerThread
    fun getBookName(bookNum:Int):String{
        return bibleDao.getBookName(bookNum)
    }

    @WorkerThread
    fun getBookNum(titles:String):Int{
        return bibleDao.getBookNum(titles)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @WorkerThread
    fun getChapterCount(bookNum: Int):Int{
        return bibleDao.getCoun(bookNum)
    }
    /**
     * Returns the string list from BiblesDao.getbookdetails unchanged, and unlike its neighbours
     * it carries no WorkerThread annotation.
     */
    fun getbookdetails()
            :List<String>{
        return  bibleDao.getbookdetails()

    }

}
