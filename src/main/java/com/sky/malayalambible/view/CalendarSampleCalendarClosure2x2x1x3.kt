/*
 * Builds the day-cell grid for one month from two shared states: the number of days and the number
 * of leading offset cells. It pads the cell total up to a multiple of seven and registers that
 * many grid items. Each item is drawn by a new CalendarSampleCalendarClosure2x2x1x3x1, which gets
 * the same shared references plus the item's scope and index.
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
 * Every reference is read with !! when the grid is composed, so each must be set beforehand or a
 * NullPointerException is thrown.
 */
internal class CalendarSampleCalendarClosure2x2x1x3(
    private val days: AtomicReference<MutableState<Int>?>,
    private val daysStartWith: AtomicReference<MutableState<Int>?>,
    private val monthList: AtomicReference<List<String>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festivalYear: AtomicReference<MutableState<Int>?>,
    private val formatter12: SimpleDateFormat,
    private val cardColor: AtomicReference<Color?>,
    private val festivalRoomViewModel: AtomicReference<local_festival_srotage_viewmodel?>,
    private val monthNumber: SimpleDateFormat,
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val currentDateFormat: SimpleDateFormat,
    private val monthDate: SimpleDateFormat,
    private val currentYearFormat: SimpleDateFormat,
    private val currentDate: AtomicReference<Date?>,
    private val calValue: AtomicReference<List<Int>?>,
    private val alertDisplayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val calendarNote: AtomicReference<calendar_note_viewModel?>,
    private val calendarNoter: AtomicReference<MutableState<String>?>,
    private val calendarTitle: AtomicReference<MutableState<String>?>,
    private val blackColor: AtomicReference<Color?>
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        val value1: Int
        val value2: Int

        // Pad the cell count so the last week row is always complete
        if ((days.get()!!.value + daysStartWith.get()!!.value) % 7 == 0) {
            // Days plus offset already form whole weeks here, so the two parts simply add back to
            // that sum; for example, 28 days with offset 0 gives 28 cells.
            value1 = (days.get()!!.value)
            value2 =   (daysStartWith.get()!!.value + 0)
        }else{
            value1 =   (days.get()!!.value+daysStartWith.get()!!.value)
            // Adds the cells still missing from the final week; for example, 31 days with offset 3
            // gives 34, and 34 % 7 is 6, so 1 cell is added for 35 in all.
            value2 =   (7 - (days.get()!!.value + daysStartWith.get()!!.value) % 7)
        }

        // Each item's content builds a fresh cell closure and calls it with the item scope and the
        // zero-based item index.
        lazyGridScope.items(
            value1+value2,
            itemContent = { CalendarSampleCalendarClosure2x2x1x3x1(
                daysStartWith, monthList, month, festivalYear, formatter12, cardColor, days,
                festivalRoomViewModel, monthNumber, calendar, currentDateFormat, monthDate, currentYearFormat,
                currentDate, calValue, alertDisplayer, dater, calendarNote, calendarNoter, calendarTitle, blackColor
            )(this, it) }
        )
    }
}
