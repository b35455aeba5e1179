/*
 * Verse notes keyed by book, chapter and verse number, each with a notermillis time. NoteChecker
 * tests for a note, updateNote rewrites its text and time, and deleteNote removes it.
 * getNoteLiveData observes all notes, newest first.
 */
package com.sky.malayalambible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sky.malayalambible.Entity.roomEntity.NoteEntity

@Dao
interface note_dao {

    /**
     * A conflicting insert is dropped rather than merged, so an existing note has to be changed
     * through updateNote.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNote(noteEntity: NoteEntity)

    @Query("SELECT * FROM notes")
    fun getAlldata(): MutableList<NoteEntity>

    @Query("SELECT EXISTS (SELECT 1 FROM notes WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum )")
    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean

    /**
     * Setting notermillis along with the text moves the edited note to the top of getNoteLiveData.
     */
    @Query("UPDATE notes SET note = :note, notermillis = :timestamp WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum ")
    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long)

    @Query("DELETE FROM notes WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int)

    // Return LiveData for reactivity
    @Query("SELECT * FROM notes ORDER BY notermillis DESC")
    fun getNoteLiveData(): LiveData<MutableList<NoteEntity>>

    /**
     * Reads the first matching note; NoteChecker can confirm that it exists beforehand.
     */
    @Query("SELECT note FROM notes WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String

}
