/*
 * Opens the note dialog for the note at a fixed index. It copies that note's date, month and year
 * into shared states. It then asks the note view model for the note text and title stored under
 * the same date, month and year. The notes list is read when the loader is invoked, not when it is
 * built, so the index must still be valid at that moment.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.viewModel.calendar_note_viewModel

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class NoteLoader(
    private val alertDisplayer: Ref.ObjectRef<MutableState<Boolean>>,
    private val dateState: Ref.ObjectRef<MutableState<Int>>,
    private val notes: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val monthState: Ref.ObjectRef<MutableState<String>>,
    private val yearState: Ref.ObjectRef<MutableState<Int>>,
    private val noteViewModel: Ref.ObjectRef<calendar_note_viewModel>,
    private val noteState: Ref.ObjectRef<MutableState<String>>,
    private val titleState: Ref.ObjectRef<MutableState<String>>,
    private val index: Int
) : Function0<Unit> {
    /**
     * Sets the dialog flag first, then fills the fields; all of these writes happen in the same
     * call.
     */
    override fun invoke() {
        alertDisplayer.element.value = true
        dateState.element.value = notes.element.get(index).date
        monthState.element.value = notes.element.get(index).month
        yearState.element.value = notes.element.get(index).year
        // The text and title are looked up by date, month and year, not by list position, so both
        // follow whatever the view model returns for that day.
        noteState.element.value =
            noteViewModel.element.getnote(notes.element.get(index).date, notes.element.get(index).month, notes.element.get(index).year)
        titleState.element.value =
            noteViewModel.element.gettitle(notes.element.get(index).date, notes.element.get(index).month, notes.element.get(index).year)
    }
}
