/*
 * Backs verse copying and colouring: each call goes to a copyverse_rep built over the verse-copy
 * DAO, with verses addressed by book, chapter and verse numbers and colours passed as Strings.
 * Chapter reads and the gethighlighter list come back as LiveData, while checkcolor returns its
 * String directly.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.sky.malayalambible.Entity.roomEntity.copyverse_entity
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.copyverse_rep

class copyverse_viewmodel(application: Application): AndroidViewModel(application) {
    var copyverserep : copyverse_rep
    var getalldata : LiveData<List<copyverse_entity>>
    /**
     * copyverserep is set first because getalldata is read from it.
     */
    init {
        val dao = bibleDatabase.getInstance(application).versecopy()
         copyverserep = copyverse_rep(dao)
        getalldata = copyverserep.getallData
    }
    fun insertdata(copyverseEntity: copyverse_entity){
        copyverserep.insertdata(copyverseEntity)
    }
    fun getcopychapterverse(booknum: Int,chapternum: Int):LiveData<List<copyverse_entity>>{
        return  copyverserep.copygetverse(booknum,chapternum)
    }

    /**
     * The three numbers together pick out a single verse, and the new colour is passed on as the
     * given String.
     */
    fun changeversecolor(newcolor: String,booknum: Int,chapternum: Int, versenum: Int){
        copyverserep.changecolor(newcolor, booknum, chapternum, versenum)
    }

    fun checkcolor(booknum: Int,chapternum: Int, versenum: Int):String{
        return copyverserep.checkcolor(booknum, chapternum, versenum)
    }

    fun gethighlighter():LiveData<List<copyverse_entity>>{
        return copyverserep.gethighlighter()
    }
}
