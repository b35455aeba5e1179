/*
 * Draws one cell of a month grid in Jetpack Compose. It turns a grid index into a day number and
 * picks one of three layouts: a greyed label for cells before the first of the month, a styled box
 * for days of the month, and a greyed label for cells after the month. Every piece of screen state
 * arrives as an AtomicReference, and invoke reads each one afresh while the cell composes. Days of
 * the month are split further by three tests: whether checkisthere reports the day, whether
 * calValue lists it, and whether it is today. These tests decide the border, background, icons and
 * text colour. Taps go to separate handler objects that receive the same reference objects, and
 * taps are enabled only for dates not before currentDate.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds everything one cell needs as AtomicReference wrappers. Every read goes through get()!!, so
 * each reference must be filled before a cell composes, or a NullPointerException is thrown. The
 * MutableState holders and the note view model are passed on to the tap handlers as the same
 * reference objects, not as copies of their current values.
 */
internal class CalendarSampleCalendarClosure1x2x1x3x1(
    val daystartwith: AtomicReference<MutableState<Int>?>,
    val monthlist: AtomicReference<List<String>?>,
    val month: AtomicReference<MutableState<String>?>,
    val festivalYear: AtomicReference<MutableState<Int>?>,
    val formatter12: SimpleDateFormat,
    val cardColor: AtomicReference<Color?>,
    val days: AtomicReference<MutableState<Int>?>,
    val festivalRoomViewModel: AtomicReference<local_festival_srotage_viewmodel?>,
    val monthNumber: SimpleDateFormat,
    val calendar: AtomicReference<MutableState<Calendar>?>,
    val currentDateFormat: SimpleDateFormat,
    val monthDate: SimpleDateFormat,
    val currentYearFormat: SimpleDateFormat,
    val whiteColor: AtomicReference<Color?>,
    val currentDate: AtomicReference<Date?>,
    val calValue: AtomicReference<List<Int>?>,
    val alertDisplayer: AtomicReference<MutableState<Boolean>?>,
    val dater: AtomicReference<MutableState<Int>?>,
    val calendarNote: AtomicReference<calendar_note_viewModel?>,
    val calendarNoter: AtomicReference<MutableState<String>?>,
    val calendarTitle: AtomicReference<MutableState<String>?>,
    val blackColor: AtomicReference<Color?>
) {
    /**
     * Composes the cell at grid position index. Every branch derives the day number as index -
     * daystartwith + 2. With daystartwith 3, index 2 is day 1, and indices 0 and 1 belong to the
     * previous month. Reading the MutableState values here ties the cell to those states, so
     * Compose recomposes it when they change.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Builds "day-month-year" text. The month part is the 1-based position in monthlist of the
        // first three characters of month's value: if they sit at position 2, the month part is 3.
        // A value shorter than three characters throws, and a prefix missing from monthlist gives
        // -1, so the month part becomes 0. The day part can be zero or negative for leading cells.
        val dateStr =
            "${index - daystartwith.get()!!.value + 2}-${monthlist.get()!!.indexOf(
                month.get()!!.value.subSequence(0, 3)
            ) + 1}-${festivalYear.get()!!.value}"
        // The parsed Date is compared with currentDate to the millisecond below, to grey out past
        // days, mark the current date and decide whether taps are enabled.
        val date = formatter12.parse(dateStr) as Date
        // Cells before day 1 take this branch; with daystartwith 3, these are indices 0 and 1.
        // Later cells stay in the month branch while the day number minus one does not exceed
        // days, and the rest fall to the final branch.
        if (daystartwith.get()!!.value - 1 > index) {
            // trailing days of the previous month
            Box(
                Modifier
                    .height(48.dp)
                    .width(40.dp)
                    .clip(RoundedCornerShape(17.dp))
                    .background(cardColor.get()!!)
            ) {
                // The label counts back from the previous month's length. The 0-based index of the
                // shown month equals the 1-based number of the month before it, and 0 is replaced
                // by 12. Example for a March grid in a non-leap year with daystartwith 3: February
                // has 28 days, so index 0 shows 28 - 3 + 0 + 2 = 27 and index 1 shows 28.
                Text(
                    (YearMonth
                        .of(
                            festivalYear.get()!!.value,
                            if (monthlist.get()!!.indexOf(month.get()!!.value.substring(0, 3)) == 0) 12
                            else monthlist.get()!!.indexOf(month.get()!!.value.substring(0, 3))
                        )
                        .lengthOfMonth() - daystartwith.get()!!.value + index + 2).toString(),
                    Modifier
                        .padding(5.dp)
                        .align(Alignment.Center),
                    Color(android.graphics.Color.parseColor("#d1cfcf")),
                    getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        } else if (days.get()!!.value >= (index - daystartwith.get()!!.value) + 2 - 1) {
            // days of the shown month
            if (festivalRoomViewModel.get()!!.checkisthere(
                    (index - daystartwith.get()!!.value + 2).toString(),
                    monthNumber.format(calendar.get()!!.value.timeInMillis).toString(),
                    festivalYear.get()!!.value.toString()
                )
            ) {
                // Festival day, meaning checkisthere returned true for the day number,
                // monthNumber's format of calendar, and festivalYear, all passed as strings. The
                // border is whiteColor when the cell is today, otherwise a fixed hex colour. The
                // today test compares the current time three ways: currentDateFormat text as an
                // Int must equal the day number, monthDate text must equal month's value exactly,
                // and currentYearFormat text as an Int must equal festivalYear. If either numeric
                // format yields non-digits, toInt throws. clickable is enabled only when date is
                // not before currentDate, takes no click label or role, and passes the x2 handler
                // object as onClick.
                Box(
                    Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp)
                        .width(40.dp)
                        .border(
                            BorderStroke(
                                2.dp,
                                if (currentDateFormat.format(System.currentTimeMillis())
                                        .toInt() == index - daystartwith.get()!!.value + 2
                                    && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                                    && festivalYear.get()!!.value == currentYearFormat.format(
                                        System.currentTimeMillis()
                                    ).toInt()
                                ) whiteColor.get()!! else Color(android.graphics.Color.parseColor("#3CF9FE"))
                            ),
                            RoundedCornerShape(16.dp)
                        )
                        .clickable(
                            date.time >= currentDate.get()!!.time, null, null,
                            CalendarSampleCalendarClosure1x2x1x3x1x2(
                                alertDisplayer,
                                dater,
                                index,
                                daystartwith,
                                calendarNote,
                                month,
                                festivalYear,
                                calendarNoter,
                                calendarTitle
                            )
                        )
                        .background(
                            if (currentDateFormat.format(System.currentTimeMillis())
                                    .toInt() == index - daystartwith.get()!!.value + 2
                                && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                                && festivalYear.get()!!.value == currentYearFormat.format(
                                    System.currentTimeMillis()
                                ).toInt()
                            ) whiteColor.get()!!
                            else if (!calValue.get()!!.contains(index - daystartwith.get()!!.value + 2)) {
                                // Reached only when the cell is not today and calValue lacks the
                                // day. The nested tests repeat checks the outer ones already
                                // failed, so the result here is cardColor. Days listed in calValue
                                // skip this block and get the final whiteColor.
                                if (currentDateFormat.format(System.currentTimeMillis())
                                        .toInt() == index - daystartwith.get()!!.value + 2
                                    && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                                    && festivalYear.get()!!.value == currentYearFormat.format(
                                        System.currentTimeMillis()
                                    ).toInt()
                                ) Color(android.graphics.Color.parseColor("#4285F4"))
                                else if (!calValue.get()!!.contains(index - daystartwith.get()!!.value + 2)) cardColor.get()!!
                                else Color(android.graphics.Color.parseColor("#4285F4"))
                            } else whiteColor.get()!!
                        )
                ) {
                    // Today's festival cell stacks its children in order, and later children in a
                    // Box draw over earlier ones: a full-size card in a fixed colour, an empty
                    // transparent card, the note icon if calValue lists the day, and then the day
                    // number.
                    if (currentDateFormat.format(System.currentTimeMillis())
                            .toInt() == index - daystartwith.get()!!.value + 2
                        && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                        && festivalYear.get()!!.value == currentYearFormat.format(
                            System.currentTimeMillis()
                        ).toInt()
                    ) {
                        // The 2 dp padding insets this coloured card inside the 48 by 40 dp box,
                        // so the box background shows around its edges.
                        Card(
                            Modifier
                                .height(48.dp)
                                .width(40.dp)
                                .padding(2.dp),
                            RoundedCornerShape(10.dp),
                            backgroundColor = Color(android.graphics.Color.parseColor("#4285F4"))
                        ) {}
                        // A transparent card with zero elevation and no content, so it adds
                        // nothing visible at the top-start corner.
                        Card(
                            Modifier
                                .size(23.dp)
                                .padding(5.dp)
                                .align(Alignment.TopStart),
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp
                        ) {}
                        if (calValue.get()!!.contains(index - daystartwith.get()!!.value + 2)) {
                            // The note icon marks days that calValue contains; it has no content
                            // description.
                            Image(
                                painterResource(R.drawable.notes),
                                null,
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(6.dp)
                            )
                        }
                        // Text colour is LightGray when date is before currentDate and whiteColor
                        // when it equals currentDate exactly; any other date is blackColor. The
                        // white case needs currentDate to hold the same instant that formatter12
                        // produces for that day.
                        Text(
                            (index - daystartwith.get()!!.value + 2).toString(),
                            Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            if (date.time < currentDate.get()!!.time) Color.LightGray
                            else if (date.time == currentDate.get()!!.time) whiteColor.get()!!
                            else blackColor.get()!!,
                            getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    } else if (calValue.get()!!.contains(index - daystartwith.get()!!.value + 2)) {
                        // Festival day with a note but not today: the top-start card's content
                        // comes from the x3x1 object, built from date, currentDate and blackColor
                        // and invoked inside the card's content lambda.
                        Card(
                            Modifier
                                .size(23.dp)
                                .padding(5.dp)
                                .align(Alignment.TopStart),
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp,
                            content = { CalendarSampleCalendarClosure1x2x1x3x1x3x1(date, currentDate, blackColor)() }
                        )
                        // Drawn at the top end, after the card, so the note icon sits above the
                        // corner card's content.
                        Image(
                            painterResource(R.drawable.notes),
                            null,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(6.dp)
                        )
                        // Same three-way colour rule as today's label: past dates are LightGray,
                        // an exact match with currentDate is white, and later dates use
                        // blackColor.
                        Text(
                            (index - daystartwith.get()!!.value + 2).toString(),
                            Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            if (date.time < currentDate.get()!!.time) Color.LightGray
                            else if (date.time == currentDate.get()!!.time) whiteColor.get()!!
                            else blackColor.get()!!,
                            getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // Festival day with no note: the corner card's content comes from the x3x2
                        // object instead, and no note icon is drawn.
                        Card(
                            Modifier
                                .size(23.dp)
                                .padding(5.dp)
                                .align(Alignment.TopStart),
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp,
                            content = { CalendarSampleCalendarClosure1x2x1x3x1x3x2(date, currentDate, blackColor)() }
                        )
                        // Label with the same past, exact-match and future colour rule as the
                        // other festival labels.
                        Text(
                            (index - daystartwith.get()!!.value + 2).toString(),
                            Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            if (date.time < currentDate.get()!!.time) Color.LightGray
                            else if (date.time == currentDate.get()!!.time) whiteColor.get()!!
                            else blackColor.get()!!,
                            getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else if (calValue.get()!!.contains(index - daystartwith.get()!!.value + 2)) {
                // Not a festival, but calValue lists the day. There is no border. Taps go to the
                // x4 handler under the same enabled rule, and the background is one fixed colour
                // for today and another fixed colour otherwise.
                Box(
                    Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp)
                        .width(40.dp)
                        .clickable(
                            date.time >= currentDate.get()!!.time, null, null,
                            CalendarSampleCalendarClosure1x2x1x3x1x4(
                                alertDisplayer,
                                dater,
                                index,
                                daystartwith,
                                calendarNote,
                                month,
                                festivalYear,
                                calendarNoter,
                                calendarTitle
                            )
                        )
                        .background(
                            if (currentDateFormat.format(System.currentTimeMillis())
                                    .toInt() == index - daystartwith.get()!!.value + 2
                                && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                                && festivalYear.get()!!.value == currentYearFormat.format(
                                    System.currentTimeMillis()
                                ).toInt()
                            ) Color(android.graphics.Color.parseColor("#4285F4"))
                            else Color(android.graphics.Color.parseColor("#FDEED0"))
                        )
                ) {
                    // The same three-part today test, repeated inside the box to choose which
                    // children to draw.
                    if (currentDateFormat.format(System.currentTimeMillis())
                            .toInt() == index - daystartwith.get()!!.value + 2
                        && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                        && festivalYear.get()!!.value == currentYearFormat.format(
                            System.currentTimeMillis()
                        ).toInt()
                    ) {
                        // checkisthere is called again with the same day, monthNumber and year
                        // values. When it reports true, an empty transparent card is added at the
                        // top start.
                        if (festivalRoomViewModel.get()!!.checkisthere(
                                (index - daystartwith.get()!!.value + 2).toString(),
                                monthNumber.format(calendar.get()!!.value.timeInMillis),
                                festivalYear.get()!!.value.toString()
                            )
                        ) {
                            // Zero elevation and a transparent background mean this card draws
                            // nothing visible.
                            Card(
                                Modifier
                                    .size(23.dp)
                                    .padding(5.dp)
                                    .align(Alignment.TopStart),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp
                            ) {}
                        }
                        // The note icon is drawn in both halves of this branch, because every cell
                        // here is listed in calValue.
                        Image(
                            painterResource(R.drawable.notes),
                            null,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(6.dp)
                        )
                        // Today's label with a note uses LightGray for a past date and Gray
                        // otherwise. No column-based red is applied in this case.
                        Text(
                            (index - daystartwith.get()!!.value + 2).toString(),
                            Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            if (date.time < currentDate.get()!!.time) Color.LightGray else Color.Gray,
                            getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // Not today: the note icon comes first, then a label whose colour depends
                        // on the column.
                        Image(
                            painterResource(R.drawable.notes),
                            null,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(6.dp)
                        )
                        // first column and every seventh cell are shown in red
                        Text(
                            (index - daystartwith.get()!!.value + 2).toString(),
                            Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            if (index != 0 && index % 7 != 0) {
                                // Index 7 gives 7 % 7 == 0 and takes the red branch, while index 8
                                // gives 1 and stays black, or LightGray when the date is past.
                                if (date.time < currentDate.get()!!.time) Color.LightGray else Color.Black
                            } else {
                                // First-column days before currentDate get a lighter fixed colour
                                // instead of Red.
                                if (date.time < currentDate.get()!!.time) Color(android.graphics.Color.parseColor("#ffb8cd"))
                                else Color.Red
                            },
                            getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    }
                    // This label is drawn after the if/else inside the same Box, so it lies over
                    // whichever centred label the branch drew. It uses the column colour rule
                    // whether or not the cell is today.
                    Text(
                        (index - daystartwith.get()!!.value + 2).toString(),
                        Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        if (index != 0 && index % 7 != 0) {
                            // Non-first-column cells use Color.Black here, not the blackColor
                            // reference.
                            if (date.time < currentDate.get()!!.time) Color.LightGray else Color.Black
                        } else {
                            // Past first-column days use the same lighter fixed colour as the
                            // branch above.
                            if (date.time < currentDate.get()!!.time) Color(android.graphics.Color.parseColor("#ffb8cd"))
                            else Color.Red
                        },
                        getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Plain day: no festival and no note. Taps go to the x6 handler under the same
                // enabled rule. The background is a fixed colour for today and cardColor for every
                // other day.
                Box(
                    Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp)
                        .width(40.dp)
                        .clickable(
                            date.time >= currentDate.get()!!.time, null, null,
                            CalendarSampleCalendarClosure1x2x1x3x1x6(
                                alertDisplayer,
                                dater,
                                index,
                                daystartwith,
                                calendarNote,
                                month,
                                festivalYear,
                                calendarNoter,
                                calendarTitle
                            )
                        )
                        .background(
                            if (currentDateFormat.format(System.currentTimeMillis())
                                    .toInt() == index - daystartwith.get()!!.value + 2
                                && monthDate.format(System.currentTimeMillis()) == month.get()!!.value
                                && festivalYear.get()!!.value == currentYearFormat.format(
                                    System.currentTimeMillis()
                                ).toInt()
                            ) Color(android.graphics.Color.parseColor("#4285F4"))
                            else cardColor.get()!!
                        )
                ) {
                    // The only child of a plain day is its number; there is no corner card and no
                    // icon.
                    Text(
                        (index - daystartwith.get()!!.value + 2).toString(),
                        Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        if (index != 0 && index % 7 != 0) {
                            // Unlike the note branch, non-first-column days here use blackColor
                            // rather than Color.Black.
                            if (date.time < currentDate.get()!!.time) Color.LightGray else blackColor.get()!!
                        } else {
                            // Indices 0, 7, 14 and so on get Red, or the lighter fixed colour when
                            // the date is before currentDate.
                            if (date.time < currentDate.get()!!.time) Color(android.graphics.Color.parseColor("#ffb8cd"))
                            else Color.Red
                        },
                        getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // leading days of the next month
            Box(
                Modifier
                    .height(48.dp)
                    .width(40.dp)
                    .background(cardColor.get()!!)
            ) {
                // The next-month label is the day number minus days minus 1. Example with
                // daystartwith 3 and days 30: index 32 has day number 31, and since 30 >= 31 - 1
                // it stays in the month. Index 33 fails that test and shows 33 - 3 + 1 - 30 = 1.
                // This box has no clip, padding or click handler.
                Text(
                    (index - daystartwith.get()!!.value + 1 - days.get()!!.value).toString(),
                    Modifier
                        .padding(5.dp)
                        .align(Alignment.Center),
                    Color(android.graphics.Color.parseColor("#d1cfcf")),
                    getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
