/*
 * Handles a click on one note cell. It raises alert_displayer, copies the date, month and year of
 * the note at index into shared state, and then asks the view model for the note text and title
 * stored under those same three values.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * index is fixed at construction, so an instance is tied to a list position, not to a note object.
 * If the list is reordered, the same instance reads a different note.
 */
internal class CalendarSampleCalendarClosure2x3x3x1x4x1x1(
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val allvaluegetter: AtomicReference<ArrayList<calendar_notes>?>,
    private val index: Int,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val calendar_title: AtomicReference<MutableState<String>?>,
) : () -> Unit {
    override fun invoke() {
                                    alert_displayer.get()!!.value = true
                                    // Every field re-reads allvaluegetter.get()!![index], so index
                                    // must be inside the list when invoke runs, or ArrayList
                                    // throws IndexOutOfBoundsException.
                                    dater.get()!!.value = allvaluegetter.get()!![index].date
                                    month.get()!!.value = allvaluegetter.get()!![index].month
                                    festival_year.get()!!.value = allvaluegetter.get()!![index].year
                                    // getnote and gettitle are keyed by the same date, month and
                                    // year copied just above. As a result, calendar_noter and
                                    // calendar_title describe the note whose date was shown.
                                    calendar_noter.get()!!.value = calendar_note.get()!!.getnote(
                                        allvaluegetter.get()!![index].date,
                                        allvaluegetter.get()!![index].month,
                                        allvaluegetter.get()!![index].year
                                    )
                                    calendar_title.get()!!.value = calendar_note.get()!!.gettitle(
                                        allvaluegetter.get()!![index].date,
                                        allvaluegetter.get()!![index].month,
                                        allvaluegetter.get()!![index].year
                                    )
    }
}
