/*
 * Handles a tap on one calendar grid cell. It opens the note dialog, turns the cell index into a
 * day of the month, and loads that day's note and title from the view model. If there is no note
 * for that day, it clears both fields. The holders must be filled before the tap, because every
 * read is non-null asserted.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure1x2x1x3x1x2(
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val index: Int,
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_title: AtomicReference<MutableState<String>?>
) : Function0<Unit> {
    override fun invoke() {
        alert_displayer.get()!!.value = true
        // The day is index minus daystartwith plus 2, so with a month starting on Tuesday (3),
        // index 2 gives day 1 and index 5 gives day 4.
        dater.get()!!.value = index + -daystartwith.get()!!.value + 2
        // The note and title are fetched only when check_note reports a note for this day, month
        // text and year.
        if (calendar_note.get()!!.check_note(
                dater.get()!!.value,
                month.get()!!.value,
                festival_year.get()!!.value
            )
        ) {
            calendar_noter.get()!!.value = calendar_note.get()!!.getnote(
                dater.get()!!.value,
                month.get()!!.value,
                festival_year.get()!!.value
            )

            calendar_title.get()!!.value = calendar_note.get()!!.gettitle(
                dater.get()!!.value,
                month.get()!!.value,
                festival_year.get()!!.value
            )
        } else {
            // Empty strings stop the dialog from showing text left over from a previously tapped
            // day.
            calendar_noter.get()!!.value = ""
            calendar_title.get()!!.value = ""
        }
    }
}
