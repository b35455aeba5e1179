/*
 * Stores verse highlights that carry a colour string, keyed by book, chapter and verse number, and
 * forwards each insert, recolour, colour check and listing call to copyverse_dao.
 */
package com.sky.malayalambible.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.copyverse_entity
import com.sky.malayalambible.dao.copyverse_dao

class copyverse_rep(val copyverseDao: copyverse_dao)
{

    var getallData  = copyverseDao.getAlldata() as LiveData<List<copyverse_entity>>

    @WorkerThread
    fun insertdata(copyverseEntity: copyverse_entity)
    {

        return copyverseDao.insertdata(copyverseEntity)
    }

    /**
     * Narrows the listing to the rows of one chapter, returned as LiveData.
     */
    @WorkerThread
    fun copygetverse(booknum: Int, chapternum: Int): LiveData<List<copyverse_entity>>
    {
        return copyverseDao.getcopychapterverse(booknum,chapternum) as LiveData<List<copyverse_entity>>
    }

    @WorkerThread
    fun changecolor(newcolor: String, booknum: Int, chapternum: Int,versenum: Int){
        copyverseDao.changecolor(newcolor,booknum,chapternum,versenum)

    }

    /**
     * Returns the colour string the DAO holds for that verse; changecolor above is what sets it.
     */
    @WorkerThread
    fun checkcolor(booknum: Int, chapternum: Int, versenum: Int):String
    {

        return  copyverseDao.checkcolor(booknum,chapternum,versenum)

    }

    @WorkerThread
    fun gethighlighter():LiveData<List<copyverse_entity>>
    {
        return  copyverseDao.gethighlighter() as LiveData<List<copyverse_entity>>

    }


}
