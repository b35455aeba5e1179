/*
 * Reads Bible verses from the verse DAO in three shapes: LiveData for observed views, plain
 * MutableLists for immediate use, and single values. The single values are a verse's text, a
 * chapter's verse count, existence checks and lists of book or verse numbers. Text searches take a
 * userQuery and can cover every book, one book or one testament. No method here writes to the
 * table.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.dao.verse_dao

class verse_Rep(private val versedao : verse_dao) {

    /**
     * Both properties are read once at construction. The first is cast to LiveData, and the second
     * keeps whatever type displayAllVerse returns.
     */
    var displayALlverse = versedao.displayall() as LiveData<List<verse>>
    var displayAllverseList = versedao.displayAllVerse()

    /**
     * versebybook and readAllversebylist both return a plain list for a book and chapter, but they
     * call different DAO methods, readAllBook and readAllversebylist. verserrep returns the
     * LiveData form.
     */
    fun versebybook(booknum : Int,chapternum: Int): MutableList<verse>{
        return versedao.readAllBook(booknum,chapternum)
    }

    fun verserrep(book_num : Int,chapter_num : Int): LiveData<MutableList<verse>>
    {
        return versedao.readAllverse(book_num,chapter_num)
    }

    fun readAllversebylist(book_num : Int,chapter_num : Int):MutableList<verse>
    {
        return versedao.readAllversebylist(book_num,chapter_num)
    }
    fun versecount(book_num : Int,chapter_num : Int) : Int{
        return versedao.versecount(book_num,chapter_num)
    }

    /**
     * These are the search variants: the whole text, one book chosen by booknum, and the old or
     * new testament. Each is matched against the same userQuery string.
     */
    fun verseAllBook( userQuery : String) : LiveData<MutableList<verse>>{
        return versedao.displayALlBook(userQuery)
    }

    fun verseByBook( booknum : Int , userQuery: String) : LiveData<MutableList<verse>>{
        return versedao.displayContentByBook(booknum,userQuery)
    }

    fun verseOld(userQuery: String): LiveData<MutableList<verse>>{
        return versedao.displayOldTestment(userQuery)
    }

    fun verNew(userQuery: String): LiveData<MutableList<verse>>{
        return versedao.displayNEWTestment(userQuery)
    }

    fun getverser(book_num : Int , chapter_num : Int  , versenum : Int) : String{
        return  versedao.getVerse(book_num,chapter_num,versenum)
    }
    // check is there any verse currently
    fun checkverse(book_num : Int , chapter_num : Int  , versenum : Int) :Boolean{
        return  versedao.checkverse(book_num,chapter_num,versenum)
    }
  /**
   * This overload has no verse number, so it checks at chapter level through the two-argument DAO
   * checkverse.
   */
  fun checkverse(book_num : Int, chapter_num : Int) : Boolean {
      return  versedao.checkverse(book_num,chapter_num)
  }
    fun getAllbooknum():List<Int>{

        return  versedao.getAllbooknum()
    }

    fun getAllversenumByBooknum(booknum: Int):List<Int>{
        return versedao.getAllversenumByBooknum(booknum)
    }

}
