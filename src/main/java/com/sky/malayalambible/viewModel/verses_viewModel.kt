/*
 * Gives screens the eng_verse table in the same way verse_viewModel does for verse. It gets
 * verses_dao from bibleDatabase, wraps it in verse_second_Rep and forwards every call there. The
 * search methods return LiveData through casts. versebybook, verserd, getverse and checkverse
 * return their values synchronously on the caller's thread.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.dao.verses_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.verse_second_Rep

 class verses_viewModel (application: Application):AndroidViewModel(application){
  /**
   * Keep this above verserep, and keep verserep above the two list fields, since Kotlin runs
   * property initializers in declaration order.
   */
  var bookdaoer: verses_dao = bibleDatabase.getInstance(application).versesDao()
val verserep = verse_second_Rep(bookdaoer)
   var displayAllverseList = verserep.displayAllverseList
    var displayallverse: LiveData<List<eng_verse>> = verserep.displayALlverse

      fun versebybook(booknum: Int, chapternum: Int): List<eng_verse> {
          return verserep.versebybook(booknum, chapternum)
      }
      /**
       * Unlike verse_viewModel.verserd, this returns a plain List rather than LiveData, so callers
       * receive one snapshot that is not observed.
       */
      fun verserd(book_num: Int, chapter_num: Int): List<eng_verse> {
          return verserep.verserrep(book_num, chapter_num)
      }

      fun verseAllBook(contenter: String): LiveData<List<eng_verse>> {
          return verserep.verseAllBook(contenter) as LiveData<List<eng_verse>>
      }

      fun displayAllBooks(booknum: Int,userquery: String): LiveData<List<eng_verse>> {
          return verserep.verseByBook(booknum,userquery) as LiveData<List<eng_verse>>
      }   fun displayOldTestMent(userquery: String): LiveData<List<eng_verse>> {
          // Uses the same unchecked cast as the methods around it, so a return from the repository
          // that is not a LiveData fails with ClassCastException.
          return verserep.verseOld(userquery) as LiveData<List<eng_verse>>
      }
      fun dipsplayNewtest(userquery: String): LiveData<List<eng_verse>> {
          return verserep.verNew(userquery) as LiveData<List<eng_verse>>
      }  fun getverse(book_num: Int, chapter_num: Int, versenum:Int): String {
          return verserep.getverser(book_num,chapter_num,versenum
          )
}
      fun checkverse(book_num: Int, chapter_num: Int, versenum:Int): Boolean {
          return verserep.checkverse(book_num,chapter_num,versenum

          )

      } fun checkverse(book_num: Int, chapter_num: Int): Boolean {
          return verserep.checkverse(book_num,chapter_num)

      }
}
