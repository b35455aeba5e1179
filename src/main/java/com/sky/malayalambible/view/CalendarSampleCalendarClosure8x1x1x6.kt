/*
 * Deletes the note stored for the selected date, month and year through the view model, then
 * closes the alert dialog. It uses the same key fields as the save closure, so it removes the note
 * that save would update.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure8x1x1x6 constructor(
private  val mCalendarViewModel: AtomicReference<calendar_note_viewModel?>
, private val dater: AtomicReference<MutableState<Int>?>,
private val month: AtomicReference<MutableState<String>?>,
private val Year: AtomicReference<MutableState<Int>?>,
private val alertDisplayer: AtomicReference<MutableState<Boolean>?>
): Function0<Unit>{
    override fun invoke() {
        mCalendarViewModel.get()!!.delete_note(dater=dater.get()!!.value, month = month.get()!!.value, year = Year.get()!!.value)
        alertDisplayer.get()!!.value=false
    }
}
