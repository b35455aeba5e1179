/*
 * Handles a tap on a saved calendar note. It shows the note dialog by setting alertDisplayer to
 * true and copies the date, month and year of the entry at index into the shared states. It then
 * fills the note text and title states by querying the view model with those three values.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.viewModel.calendar_note_viewModel

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure2x3x3x1x3(
    private val alertDisplayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val calendarNotes: AtomicReference<ArrayList<calendar_notes>?>,
    private val index: Int,
    private val month: AtomicReference<MutableState<String>?>,
    private val festivalYear: AtomicReference<MutableState<Int>?>,
    private val calendarNoter: AtomicReference<MutableState<String>?>,
    private val calendarNote: AtomicReference<calendar_note_viewModel?>,
    private val calendarTitle: AtomicReference<MutableState<String>?>
) : () -> Unit {

    override fun invoke() {
        alertDisplayer.get()!!.value = true
        dater.get()!!.value = calendarNotes.get()!![index].date
        month.get()!!.value = calendarNotes.get()!![index].month
        festivalYear.get()!!.value = calendarNotes.get()!![index].year
        // Both lookups read the entry at index, so index must be within calendarNotes or the list
        // access throws.
        calendarNoter.get()!!.value = calendarNote.get()!!.getnote(calendarNotes.get()!![index].date, calendarNotes.get()!![index].month, calendarNotes.get()!![index].year)
        calendarTitle.get()!!.value = calendarNote.get()!!.gettitle(calendarNotes.get()!![index].date, calendarNotes.get()!![index].month, calendarNotes.get()!![index].year)
    }
}
