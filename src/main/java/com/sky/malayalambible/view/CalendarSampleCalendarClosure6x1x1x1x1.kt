/*
 * Handles a tap on a year cell. It moves the shared calendar to that year, publishes the month,
 * day count, festival year and weekday of the 1st, and then toggles the year popup. Every step
 * works on the same Calendar object in place, so the order of the steps matters.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure6x1x1x1x1(
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val index: Int,
    private val days: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val monthDate: SimpleDateFormat,
    private val festivalYear: AtomicReference<MutableState<Int>?>,
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val dayOfTheWeek: AtomicReference<SimpleDateFormat?>,
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>
) : Function0<Unit> {
    override fun invoke() {
        filterEnable = true
        // The year grid starts at 2017
        calendar.get()!!.value.set(Calendar.YEAR, index + 2017)
        // Stores one less than the month's length, for example 28 for a 29-day February.
        days.get()!!.value = calendar.get()!!.value.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
        month.get()!!.value = monthDate.format(calendar.get()!!.value.timeInMillis)
        festivalYear.get()!!.value = calendar.get()!!.value.get(Calendar.YEAR)
        // Day 1 is set only after month and festivalYear have been read. daystartwith then holds
        // the Calendar.DAY_OF_WEEK of the 1st, where Sunday is 1 and Saturday is 7.
        calendar.get()!!.value[Calendar.DAY_OF_MONTH] = 1
        daystartwith.get()!!.value = calendar.get()!!.value[Calendar.DAY_OF_WEEK]
        val dayFormat: String = dayOfTheWeek.get()!!.format(calendar.get()!!.value.timeInMillis)
        println("dayis $dayFormat")
        // A second tap while popup2 is "YearOn" closes the popup, and any other value opens it.
        if (popup2.get()!!.value != "YearOn") {
            popup2.get()!!.value = "YearOn"
            popup.get()!!.value = true
        } else {
            popup2.get()!!.value = "YearOff"
            popup.get()!!.value = false
        }
    }
}
