/*
 * Front for verse notes. The init block gets the note DAO from the shared database, builds a
 * Note_rep on it, and copies both its plain note list and its LiveData into fields. Every method
 * then forwards to the repository, with a note located by book, chapter and verse numbers.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.dao.note_dao
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.repository.Note_rep

class Note_viewModel(application: Application):AndroidViewModel(application) {
    var getAlldata : List<NoteEntity>
     var NoteLiveData : LiveData<List<NoteEntity>>
    var repos: Note_rep
    val notedao :note_dao

    init {
        notedao = bibleDatabase.getInstance(application).notedao()
        repos= Note_rep(notedao)
        // getAlldata is assigned only here and is never reassigned after inserts or updates.
        // Observers that need changes should use NoteLiveData.
        getAlldata = repos.alldata
        NoteLiveData = repos.NoteLiveData
    }
    fun InsertNote(noteEntity: NoteEntity) {
        repos.insertNote(noteEntity)
    }

    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return repos.NoteChecker(booknum, chapternum, versenum)
    }

    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int) {
        repos.deleteNote(booknum, chapternum, versenum)
    }

    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String {
        return repos.getNote(booknum, chapternum, versenum)
    }

    fun updateNote(
        booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long
    ) {
        repos.updateNote(booknum, chapternum, versenum, note, timestamp)
    }


}
