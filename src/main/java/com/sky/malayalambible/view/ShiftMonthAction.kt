/*
 * Click handler that moves the shared Calendar back one month by changing it in place. It then
 * refreshes the month label, year, day count and starting weekday states from it.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class ShiftMonthAction(
    private val calendar: Ref.ObjectRef<MutableState<Calendar>>,
    private val decrement: Ref.IntRef,
    private val month: Ref.ObjectRef<MutableState<String>>,
    private val monthDate: SimpleDateFormat,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val days: Ref.ObjectRef<MutableState<Int>>,
    private val daystartwith: Ref.ObjectRef<MutableState<Int>>,
    private val dayOfTheWeek: Ref.ObjectRef<SimpleDateFormat>
) : () -> Unit {
    override fun invoke() {
        // Moves back one month
        calendar.element.value.add(
            Calendar.MONTH,
            -1
        )

        month.element.value = monthDate.format(calendar.element.value.timeInMillis)
        festivalYear.element.value = calendar.element.value.get(Calendar.YEAR)
        // Stores one less than the month length, so a 30-day month stores 29.
        days.element.value = calendar.element.value.getActualMaximum(
            Calendar.DAY_OF_MONTH
        ) - 1
        calendar.element.value.set(Calendar.DATE, 1)

        // This is read after the reset to day 1, so it gives the weekday of the first, with
        // Calendar counting Sunday as 1. Later shifts also start from day 1.
        daystartwith.element.value = calendar.element.value.get(Calendar.DAY_OF_WEEK)

        println("dayis ${dayOfTheWeek.element.format(calendar.element.value.timeInMillis)}")
    }
}
