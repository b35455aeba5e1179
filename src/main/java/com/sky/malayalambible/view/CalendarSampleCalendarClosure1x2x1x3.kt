/*
 * Builds the day grid for one month: it pads the cell count out to whole weeks and registers that
 * many lazy grid items, each drawn by a new CalendarSampleCalendarClosure1x2x1x3x1 that gets the
 * same holders. State is shared through AtomicReference holders that wrap Compose MutableState, so
 * every cell reads and writes the same values. Each get()!! here expects its holder to be filled
 * before the grid is built.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * A function object applied to a LazyGridScope. The constructor only stores the holders, and their
 * values are read only when invoke runs.
 */
internal class CalendarSampleCalendarClosure1x2x1x3(
    private val days: AtomicReference<MutableState<Int>?>,
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val monthlist: AtomicReference<List<String>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val formatter12: SimpleDateFormat,
    private val card_color: AtomicReference<Color?>,
    private val festivalroomviewmodel: AtomicReference<local_festival_srotage_viewmodel?>,
    private val month_number: SimpleDateFormat,
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val current_date_format: SimpleDateFormat,
    private val month_date: SimpleDateFormat,
    private val current_year_format: SimpleDateFormat,
    private val whitecolor: AtomicReference<Color?>,
    private val currentdtae: AtomicReference<Date?>,
    private val cal_value: AtomicReference<List<Int>?>,
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_title: AtomicReference<MutableState<String>?>,
    private val blackcolor: AtomicReference<Color?>,
): (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        // Both branches below overwrite this value, so the zero is never used.
        var daycount:Int = 0
        // Pad the grid so that it always ends on a full week
        if ((days.get()!!.value+daystartwith.get()!!.value)%7 == 0){
            // No padding is needed here: 30 days plus an offset of 5 is 35 cells, exactly five
            // weeks.
            daycount = days.get()!!.value+daystartwith.get()!!.value
        }else{
            // Rounds up to the next multiple of 7: 31 days plus an offset of 3 is 34, and 34 % 7 =
            // 6, so 34 + 7 − 6 = 35 cells.
            daycount = days.get()!!.value+daystartwith.get()!!.value+7-((days.get()!!.value+daystartwith.get()!!.value)%7)
        }
        // Each item passes its item scope and its index to the per-cell closure, so a cell's
        // position decides which day it shows.
        p1.items(
            daycount,
            itemContent = { CalendarSampleCalendarClosure1x2x1x3x1(
                daystartwith,
                monthlist,
                month,
                festival_year,
                formatter12,
                card_color,
                days,
                festivalroomviewmodel,
                month_number,
                calendar,
                current_date_format,
                month_date,
                current_year_format,
                whitecolor,
                currentdtae,
                cal_value,
                alert_displayer,
                dater,
                calendar_note,
                calendar_noter,
                calendar_title,
                blackcolor
            )(this, it) })
    }
}
