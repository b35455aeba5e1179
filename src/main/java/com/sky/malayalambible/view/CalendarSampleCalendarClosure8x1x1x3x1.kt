/*
 * Accepts a typed title only while it is shorter than 26 characters. Longer input is ignored, so
 * the stored title stays at 25 characters or fewer.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure8x1x1x3x1 constructor(
    private val calendarTitle: AtomicReference<MutableState<String>?>
) : Function1<String, Unit> {

    override fun invoke(title: String) {
        if(title.length<26){
            calendarTitle.get()!!.value=title
        }
    }
}
