/*
 * Stores a highlight colour per verse, keyed by book, chapter and verse numbers. check tells
 * whether a verse already has a row, so a caller can choose between InsertVerseColor for a new
 * verse and updateColor for an existing one. updateColor also sets a timestamp, and deleteColor
 * removes the row.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.dao.verseColorSaver_dao

class verseColorSaver_Rep (private val versecolorSaver_dao: verseColorSaver_dao){

    var liveverseColor = versecolorSaver_dao.LiveAllverseColor() as LiveData<List<versecolorSaver>>

    /**
     * This is read once when the repository is built, unlike liveverseColor, which is cast to
     * LiveData.
     */
    var getAllDatas = versecolorSaver_dao.getAlldata()

    fun InsertVerseColor(saver: versecolorSaver)
    {
        versecolorSaver_dao.insertColors(saver)
    }

    fun check(booknum : Int,chapternum : Int,versenum : Int) : Boolean
    {
        return  versecolorSaver_dao.check(booknum,chapternum,versenum)
    }

    fun updateColor(booknum : Int,chapternum : Int,versenum : Int,versecolor: String,timestamp: Long)
    {
        versecolorSaver_dao.updateColor(booknum,chapternum,versenum,versecolor,timestamp)
    }

    /**
     * Calls the DAO's getBool with the three numbers and returns its String result as the colour.
     */
    fun  getColor(booknum : Int, chapternum : Int, versenum : Int) : String
    {
        return versecolorSaver_dao.getBool(booknum,chapternum,versenum)
    }

    fun deleteColor(booknum: Int,chapternum: Int,versenum: Int)
    {
        versecolorSaver_dao.deleteColor(booknum,chapternum,versenum)
    }

}
