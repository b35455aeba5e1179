/*
 * Keeps verse-of-the-day entries, each stored with a timestamp. displayMinTImeStam and
 * displayMaxTImeStam give the smallest and largest of those timestamps. deleteFirst and deleteLast
 * each remove one row, and DeleteAlldata clears them all. checker asks whether a given book,
 * chapter and verse is already stored.
 */
package com.sky.malayalambible.repository

import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.dao.Verse_of_the_day_dao

class verse_of_the_day_Rep(private val verseOfTheDayRep : Verse_of_the_day_dao) {

    fun insertData(verseDisplay : VerseDisplay){
        verseOfTheDayRep.insertData(verseDisplay)
    }

    fun getdata( ):List<VerseDisplay>{
        return  verseOfTheDayRep.getAlldata()
    }
    fun deleteLast(){
         verseOfTheDayRep.deleteLast()
    }

    fun deleteFirst(){
        verseOfTheDayRep.deleteFirst()
    }
    fun displayMaxTImeStam() : Long{
        return  verseOfTheDayRep.displayMaxTImeStam()
    }

    fun displayMinTImeStam() : Long{
        return  verseOfTheDayRep.displayMinTImeStam()
    }

    fun checker(booknum : Int , chapternum : Int , versenum : String): Boolean {
        return  verseOfTheDayRep.checker(booknum,chapternum,versenum)
    }

    /**
     * booknumer, chapternum and versenum each look up one field by an exact timestamp, for example
     * the value from displayMaxTImeStam. Together they rebuild a stored reference. The verse
     * number comes back as a String, matching the type checker takes.
     */
    fun  booknumer( timestamp : Long):Int{
        return verseOfTheDayRep.booknum(timestamp)
    }

    fun chapternum( timestamp : Long):Int{
        return verseOfTheDayRep.chapternum(timestamp)
    }

    fun versenum( timestamp : Long): String{
        return verseOfTheDayRep.versenum(timestamp)
    }

    fun DeleteAlldata(){
        verseOfTheDayRep.DeleteAlldata()
    }
}
