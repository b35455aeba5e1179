/*
 * Advances the shared Calendar by one month and refreshes the Compose states derived from it: day
 * count, month label, year, and the weekday of the month's first day.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class CalendarSampleCalendarClosure2x2x1x1x1x3(private val calendar: AtomicReference<MutableState<Calendar>?>,private val increment: AtomicReference<Int?>, private val days: AtomicReference<MutableState<Int>?>, private val month: AtomicReference<MutableState<String>?>, private val month_date: SimpleDateFormat, private val festival_year : AtomicReference<MutableState<Int>?>, private val daystartwith: AtomicReference<MutableState<Int>?>, private val dayOfTheWeek: AtomicReference<SimpleDateFormat?>):() -> Unit {
    override fun invoke(){
        // Moves the calendar one month on
        calendar.get()!!.value.add(Calendar.MONTH, 1)
        // getActualMaximum gives the length of the new month, and days keeps one less, e.g. 30 for
        // a 31-day month or 27 for a non-leap February.
        days.get()!!.value= calendar.get()!!.value.getActualMaximum(Calendar.DATE) - 1
        month.get()!!.value = month_date.format(calendar.get()!!.value.timeInMillis)
        festival_year.get()!!.value= calendar.get()!!.value.get(Calendar.YEAR)
        // This reset comes after the reads above. The add keeps the old day of month, clamped, so
        // 31 January becomes the last day of February. Only after this step does the weekday below
        // belong to the 1st.
        calendar.get()!!.value.set(Calendar.DATE, 1)
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
        daystartwith.get()!!.value = calendar.get()!!.value.get(Calendar.DAY_OF_WEEK)
        println("dayis ${dayOfTheWeek.get()!!.format(calendar.get()!!.value.timeInMillis)}")
    }

}
