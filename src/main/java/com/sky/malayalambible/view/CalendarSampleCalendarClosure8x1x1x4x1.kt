/*
 * Copies each edit of the note text into the shared calendarNoter state as typed, with no trimming
 * or length limit.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure8x1x1x4x1 constructor(
    private val calendarNoter: AtomicReference<MutableState<String>?>
) : Function1<String, Unit> {

    override fun invoke(search: String) {
        calendarNoter.get()!!.value=search
    }
}
