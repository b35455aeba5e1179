/*
 * Closes the month popup: invoking it stores "MonthOff" in popup2 and sets popup to false, so both
 * references must already hold a state.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure4x1x2(
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>
) : Function0<Unit> {
    override fun invoke() {
        popup2.get()!!.value = "MonthOff"
        popup.get()!!.value = false
    }
}
