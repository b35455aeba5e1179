/*
 * Hides the alert by setting the shared alertDisplayer state to false. The reference must be set
 * before this runs.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure8x1x1x1x1 constructor(private val alertDisplayer: AtomicReference<MutableState<Boolean>?>) : Function0<Unit> {
    override operator fun invoke() {
        alertDisplayer.get()!!.value=false
    }
}
