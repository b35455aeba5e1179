/*
 * Handles the delete action for one note cell. It stores that note's date in dater before setting
 * delete to true, so by the time delete reads true, dater already names the note.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure2x3x3x1x4x2x2(
    private val dater: AtomicReference<MutableState<Int>?>,
    private val allvaluegetter: AtomicReference<ArrayList<calendar_notes>?>,
    private val index: Int,
    private val delete: AtomicReference<MutableState<Boolean>?>,
) : () -> Unit {
    override fun invoke() {
                                    dater.get()!!.value = allvaluegetter.get()!![index].date
                                    delete.get()!!.value = true
    }
}
