/*
 * Handles the save button of the note editor for the verse given by booknum, chapernum and
 * verseIndex. Blank input only shows a prompt. Otherwise NoteChecker decides whether the stored
 * note is updated or a new NoteEntity is inserted. Either way, makeNote is set to false and a
 * toast confirms the result. Every call depends on the Note_viewModel inside noter.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 *
 *  Handle clicks to save or update a note.
 *
 **/
internal class HomeLazyScrollViewClosure4x11x1x1x3(
    private val mainActivity: MainActivity,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val noter: AtomicReference<Note_viewModel?>,
    private val makeNote: MutableState<Boolean>,
    private val noteState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Text made only of whitespace, such as "   ", counts as blank and falls through to the
        // please_enter_something toast.
        if (noteState.value.text.isNotEmpty() && !noteState.value.text.isBlank()) {
            val calendar = Calendar.getInstance()
            // The entity is built before the check but only used by the insert branch. Its text is
            // trimmed, so "  amen " is stored as "amen", and its time is the current epoch millis.
            val entity = NoteEntity(
                0,
                booknum.value,
                chapernum.value,
                verseIndex.value,
                noteState.value.text.trim(),
                calendar.timeInMillis
            )
            // The double-bang throws a NullPointerException if noter has not been given a view
            // model by this point.
            if (noter.get()!!.NoteChecker(
                    booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
            ) {
                val calendar2 = Calendar.getInstance()
                // The update branch takes a new timestamp and passes the trimmed text with the
                // same three indices, instead of reusing the entity.
                noter.get()!!.updateNote(
                    booknum.value,
                    chapernum.value,
                    verseIndex.value,
                    noteState.value.text.trim(),
                    calendar2.timeInMillis
                )
                utils.ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.notesupdated)
                )
                // Setting makeNote to false closes the editor after the update has been requested.
                makeNote.value = false
            } else {
                noter.get()!!.InsertNote(entity)
                makeNote.value = false
                utils.ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.notesaved)
                )
            }
        } else {
            // Nothing is written and makeNote is left unchanged, so the editor stays open.
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.please_enter_something)
            )
        }
    }
}
