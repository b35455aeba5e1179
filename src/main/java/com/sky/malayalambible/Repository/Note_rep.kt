/*
 * Keeps notes for single verses, keyed by book, chapter and verse number. It forwards create,
 * check, read, update and delete calls to note_dao, and offers the notes both through alldata and
 * as LiveData in NoteLiveData.
 */
package com.sky.malayalambible.repository

import androidx.lifecycle.LiveData
import androidx.annotation.WorkerThread
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.dao.note_dao

class Note_rep(private val noteDao:note_dao)  {


    var alldata = noteDao.getAlldata()
    var NoteLiveData = noteDao.getNoteLiveData() as LiveData<List<NoteEntity>>


    @WorkerThread
    fun insertNote(noteEntity: NoteEntity){

        noteDao.insertNote(noteEntity)
    }

    @WorkerThread
    fun NoteChecker(booknum:Int,chapternum:Int,versenum:Int): Boolean{

        return noteDao.NoteChecker(booknum, chapternum, versenum)
    }

    @WorkerThread
    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int){

        noteDao.deleteNote(booknum,chapternum,versenum)
    }


    @WorkerThread
    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String
    {
        return noteDao.getNote(booknum,chapternum,versenum)

    }

    /**
     * Passes the new text and its timestamp for the verse named by the three numbers, rather than
     * building a new NoteEntity as insertNote does.
     */
    @WorkerThread
    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long)
    {

        noteDao.updateNote(booknum,chapternum,versenum,note,timestamp)

    }









}
