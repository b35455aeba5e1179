/*
 * Deletes the stored note for the current verse and resets the note editor.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 *
 *  Handle clicks to delete a note.
 *
 **/
internal class HomeLazyScrollViewClosure4x11x1x1x5(
    private val noteIconRef: AtomicReference<MutableState<Boolean>?>,
    private val noter: AtomicReference<Note_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val makeNote: MutableState<Boolean>,
    private val noteState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // The note icon state is turned off first. The double-bang throws if noteIconRef was never
        // set.
        noteIconRef.get()!!.value = false
        noteState.value = TextFieldValue("")
        // The delete uses the same book, chapter and verse indices that save and update use.
        noter.get()!!.deleteNote(booknum.value, chapernum.value, verseIndex.value)
        // Closing the editor comes last, after the text has been cleared and the delete requested.
        makeNote.value = false
    }
}
