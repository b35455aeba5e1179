/*
 * Fills a lazy grid with twelve clickable year cards and tints each one by comparing its year with
 * the current year and with festivalYear. Both the click handler and the card content are built by
 * other closure classes. Each one receives the same AtomicReference-held states, which must
 * already be set when the grid composes.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure6x1x1 constructor(
    private val currentYearFormat: SimpleDateFormat,
    private val   festivalYear: AtomicReference<MutableState<Int>?>,
    private val  calendar: AtomicReference<MutableState<Calendar>?>,
    private val days: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val  monthDate: SimpleDateFormat,
    private val  daystartwith: AtomicReference<MutableState<Int>?>,
    private val dayOfTheWeek: AtomicReference<SimpleDateFormat?>,
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>
    ) : Function1<LazyGridScope, Unit> {

    override operator fun invoke(gridScope: LazyGridScope) {
        // One card per year, starting at 2017
        gridScope.items(12) { yearPos ->
            val currentYear=currentYearFormat.format(System.currentTimeMillis())
            // For yearPos 0 the year is "2017". With a current year of "2024", compareTo returns a
            // positive value, so the card counts as past. Because this is a string comparison, it
            // orders years correctly only when both have the same number of digits.
            val compared=currentYear.compareTo((yearPos+2017).toString())
            var color:Color

            // The past-year test runs first, so a past year stays pale grey even if it equals
            // festivalYear. festivalYear is dereferenced only for current and future years.
            color = when {
                compared>0 -> {
                    Color(AndroidColor.parseColor("#E6E4E4"))
                }
                (yearPos+2017)==festivalYear.get()!!.value ->{
                    Color(AndroidColor.parseColor("#4075CB"))
                }
                else -> {
                    Color.LightGray
                }
            }
            // A new click handler is created for each card and captures that card's yearPos
            // together with the shared states that the click will update.
            Card(
                modifier = Modifier
                    .padding(7.dp)
                    .clickable(onClick = CalendarSampleCalendarClosure6x1x1x1x1(calendar,yearPos,days,month,monthDate,festivalYear,daystartwith,dayOfTheWeek,popup2,popup))
                    .height(71.dp)
                    .width(80.dp)
                , backgroundColor = color,
                content = { CalendarSampleCalendarClosure6x1x1x1x2(yearPos,currentYearFormat,festivalYear)() }
            )
        }
    }
}
