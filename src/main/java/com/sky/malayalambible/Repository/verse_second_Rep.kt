/*
 * Mirrors the verse repository for eng_verse rows through verses_dao. It offers the same search,
 * lookup and existence methods, with LiveData for searches and plain lists for chapter reads.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.dao.verses_dao

class verse_second_Rep(private val versedao : verses_dao) {

    /**
     * This is read once at construction, and the cast requires displayall to return LiveData of
     * eng_verse rows.
     */
    var displayALlverse = versedao.displayall() as LiveData<List<eng_verse>>
    var displayAllverseList = versedao.displayAllVerse()

    fun versebybook(booknum : Int,chapternum: Int): MutableList<eng_verse>{
        return versedao.readAllBook(booknum,chapternum)
    }

    /**
     * Unlike the method of the same name in verse_Rep, this one returns a plain MutableList rather
     * than LiveData. It gives a snapshot, not something to observe.
     */
    fun verserrep(book_num : Int,chapter_num : Int): MutableList<eng_verse>
    {
        return versedao.readAllverse(book_num,chapter_num)
    }

    fun verseAllBook( userQuery : String) : LiveData<MutableList<eng_verse>>{
        return versedao.displayALlBook(userQuery)
    }

    fun verseByBook( booknum : Int , userQuery: String) : LiveData<MutableList<eng_verse>>{
        return versedao.displayContentByBook(booknum,userQuery)
    }

    fun verseOld(userQuery: String): LiveData<MutableList<eng_verse>>{
        return versedao.displayOldTestment(userQuery)
    }

    fun verNew(userQuery: String): LiveData<MutableList<eng_verse>>{
        return versedao.displayNEWTestment(userQuery)
    }

    /**
     * Returns the text of one verse as a String. The two checkverse overloads below test for a
     * single verse or for a whole chapter, and the argument count picks between them.
     */
    fun getverser(book_num : Int , chapter_num : Int  , versenum : Int) : String{
        return  versedao.getVerse(book_num,chapter_num,versenum)
    }
    // check is there any verse currently
    fun checkverse(book_num : Int , chapter_num : Int  , versenum : Int) :Boolean{
        return  versedao.checkverse(book_num,chapter_num,versenum)
    }
    fun checkverse(book_num : Int , chapter_num : Int) : Boolean{
        return  versedao.checkverse(book_num,chapter_num)
    }
}
