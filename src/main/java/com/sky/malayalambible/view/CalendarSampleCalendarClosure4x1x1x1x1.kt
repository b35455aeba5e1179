/*
 * Handles picking month number index. It moves the shared Calendar to that month and publishes the
 * day count, formatted month, year and first weekday into shared state. It then toggles the month
 * popup and sets filterEnable.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure4x1x1x1x1(
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val index: Int,
    private val days: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val month_date: SimpleDateFormat,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>,
) : () -> Unit {
    override fun invoke() {
                filterEnable = true
                calendar.get()!!.value.set(
                    Calendar.MONTH,
                    index
                )
                // getActualMaximum is taken after MONTH is set, so it measures the newly picked
                // month. days stores one less than the month's length, for example 30 for a 31-day
                // month.
                days.get()!!.value =
                    calendar.get()!!.value.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
                month.get()!!.value =
                    month_date.format(calendar.get()!!.value.getTimeInMillis())
                festival_year.get()!!.value = calendar.get()!!.value.get(Calendar.YEAR)
                // DAY_OF_MONTH is set to 1 only after the length, name and year are read. This
                // lets DAY_OF_WEEK below report the weekday of the month's first day, from 1
                // (Sunday) to 7 (Saturday).
                calendar.get()!!.value.set(
                    Calendar.DAY_OF_MONTH,
                    1
                )
                daystartwith.get()!!.value = calendar.get()!!.value.get(Calendar.DAY_OF_WEEK)
                // Toggle the month popup
                if ((popup2.get()!!.value != "MonthOn")) {
                    // Any value other than "MonthOn", including the first one, counts as closed,
                    // so the first click opens the popup.
                    popup2.get()!!.value = "MonthOn"
                    popup.get()!!.value = true
                } else {
                    popup2.get()!!.value = "MonthOff"
                    popup.get()!!.value = false
                }
    }
}
