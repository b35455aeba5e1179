/*
 * Serves the book list of one Bible database, and looks up book names, book numbers and chapter
 * counts by passing each call straight to the BibleDao it is built with.
 */
package com.sky.malayalambible.repository

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.dao.BibleDao

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@WorkerThread



class BibleRep(private val bibleDao: BibleDao) {

    val readAllbook: LiveData<List<Book>> = bibleDao.readAll()

    /**
     * Queried once when the repository is built and never refreshed, unlike the LiveData in
     * readAllbook.
     */
    val readAllbylist: List<Book> = bibleDao.readAllbylist()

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






}
