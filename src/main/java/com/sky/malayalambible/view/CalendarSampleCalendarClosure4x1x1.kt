/*
 * Fills a lazy grid with one card per entry of monthlist, colouring each card by comparing the
 * selected festival year and month with the current date read from now. All shared state comes in
 * as AtomicReferences to Compose MutableState and is read with !!, so every reference must be set
 * before the grid is built. Each card gets a click handler and a label built for its index from
 * the same shared state, so a click that changes month or festivalYear recolours the cards on the
 * next composition.
 */
package com.sky.malayalambible.view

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

internal class CalendarSampleCalendarClosure4x1x1(
    private val monthlist: AtomicReference<List<String>?>,
    private val festivalYear: AtomicReference<MutableState<Int>?>,
    private val currentYearFormat: SimpleDateFormat,
    private val now: AtomicReference<Long?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val monthNumber: SimpleDateFormat,
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val days: AtomicReference<MutableState<Int>?>,
    private val monthDate: SimpleDateFormat,
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // The item count is read once per call, and index is also the position in monthlist used
        // for the colour and for matching the selection.
        gridScope.items(count = monthlist.get()!!.size) { index ->
            // Months before the current one are greyed out, the selected month is highlighted
            val color: Color
            // Both the current year and the current month are parsed with toInt, so
            // currentYearFormat and monthNumber must format to plain digits. A festival year
            // earlier than the current year greys every card.
            if (festivalYear.get()!!.value < currentYearFormat.format(now.get()).toInt()) {
                color = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#E6E4E4"))
            } else if (festivalYear.get()!!.value > currentYearFormat.format(now.get()).toInt()) {
                // The selected month is matched on the first three characters of month's value, so
                // that value must be at least three characters long or substring throws.
                color = if (monthlist.get()!![index] == month.get()!!.value.substring(0, 3)) {
                    androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#4075CB"))
                } else {
                    androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#E6E4E4"))
                }
            } else {
                // In the current year, months that have already passed are grey: if monthNumber
                // yields 5, indices 0 to 3 are grey and only index 4 onward can be highlighted.
                if (index < monthNumber.format(now.get()).toInt() - 1) {
                    color = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#E6E4E4"))
                } else {
                    color = if (monthlist.get()!![index] == month.get()!!.value.substring(0, 3)) {
                        androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#4075CB"))
                    } else {
                        androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor("#E6E4E4"))
                    }
                }
            }
            // Padding comes before clickable in the chain, so the 7dp margin is not part of the
            // tap area.
            val modifier =
                Modifier.padding(7.dp)
                    .clickable(
                        onClick =
                        CalendarSampleCalendarClosure4x1x1x1x1(
                            calendar,
                            index,
                            days,
                            month,
                            monthDate,
                            festivalYear,
                            daystartwith,
                            popup2,
                            popup
                        )
                    )


            val content = CalendarSampleCalendarClosure4x1x1x1x2(
                monthlist,
                index,
                festivalYear,
                currentYearFormat,
                now,
                month,
                monthNumber
            )
            Card(

                modifier = modifier.height(71.dp).width(80.dp),
                backgroundColor = color,
                content = { content() },

            )
        }
    }
}
