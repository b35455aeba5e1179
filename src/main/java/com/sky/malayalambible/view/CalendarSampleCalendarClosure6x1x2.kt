/*
 * Sets the popup mode string to "YearOff" and hides the popup. Both references must be filled
 * before this runs.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure6x1x2 constructor(private val popup2: AtomicReference<MutableState<String>?>, private val popup: AtomicReference<MutableState<Boolean>?>) : Function0<Unit> {
    override operator fun invoke() {
        popup2.get()!!.value="YearOff"
        popup.get()!!.value=false
    }
}
