/*
 * Draws one cell of a month grid as a Compose lazy-grid item. The class holds shared calendar
 * state through AtomicReferences, and invoke turns a grid index into a day number, then picks one
 * of five looks for the cell. Indexes before the month's first column show greyed numbers from the
 * previous month. Indexes past the month's end show greyed numbers counting from 1. Days inside
 * the month are drawn as a festival cell, a cell with a saved note, or a plain cell. Festival days
 * are found through the festival view model and note days through the cal_value list. Today is
 * found by formatting the system clock with three formatters. Taps on days not earlier than
 * currentdtae go to separate click classes that receive the same references.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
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
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Every reference is read with !!, so each must already hold a value when the cell is composed, or
 * composition throws a NullPointerException. The MutableState values are read during composition,
 * so Compose recomposes the cell when the screen changes the day offset, month, year, day count,
 * calendar or note text. The formatters are shared and used as they are; their patterns decide the
 * strings that are parsed and compared below.
 */
internal class CalendarSampleCalendarClosure2x2x1x3x1(
    private val daystartwith: AtomicReference<MutableState<Int>?>,
    private val monthlist: AtomicReference<List<String>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val formatter12: SimpleDateFormat,
    private val card_color: AtomicReference<Color?>,
    private val days: AtomicReference<MutableState<Int>?>,
    private val festivalroomviewmodel: AtomicReference<local_festival_srotage_viewmodel?>,
    private val month_number: SimpleDateFormat,
    private val calendar: AtomicReference<MutableState<Calendar>?>,
    private val current_date_format: SimpleDateFormat,
    private val month_date: SimpleDateFormat,
    private val current_year_format: SimpleDateFormat,
    private val currentdtae: AtomicReference<Date?>,
    private val cal_value: AtomicReference<List<Int>?>,
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_title: AtomicReference<MutableState<String>?>,
    private val blackcolor: AtomicReference<Color?>
) {
    /**
     * Lets an instance be called like a composable function from the grid's item block, with index
     * as the cell's position counted from the grid's first cell.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        // Day-of-month for this cell. With daystartwith 3, index 2 gives 1 and index 0 gives -1.
        // The same expression, index - daystartwith + 2, is written out again in every branch
        // below rather than read from this variable.
        var day_of_month = index - daystartwith.get()!!.value + 2
        // Gives a 1-based month number from the position of the month state's first three
        // characters in monthlist. The month value must be at least three characters long, or
        // subSequence throws. A name missing from monthlist gives -1 from indexOf, so the month
        // number becomes 0.
        var month_of_year = monthlist.get()!!.indexOf(month.get()!!.value.subSequence(0, 3)) + 1
        var year = festival_year.get()!!.value

        // Built as day, month and year joined by hyphens, with no zero padding. For example, day 5
        // of month 3 gives "5-3-" followed by the year. Its form must match formatter12's pattern
        // for the parse below to succeed.
        var date_string =
            day_of_month.toString() + "-" + month_of_year +
                    "-" + year

        // Parsed for every cell, including padding cells whose day number is zero, negative or
        // past the month's length. SimpleDateFormat.parse throws ParseException if the start of
        // the string cannot be read. Comparing planned_date with currentdtae decides clickability
        // and text colour in the branches below.
        var planned_date = formatter12.parse(date_string) as Date

        // Leading padding cells are those with an index below daystartwith - 1. With daystartwith
        // 3, that means indexes 0 and 1.
        if (daystartwith.get()!!.value - 1 > index) {
            /** Empty Date at left side **/
            Box(
                modifier = Modifier.height(50.dp).width(40.dp).background(
                    card_color.get()!!
                )
            ) {
                // This year and the previous month number below are passed to YearMonth to get the
                // previous month's length.
                var year_value = festival_year.get()!!.value

                // Index of the current month in the list is the 1-based previous month
                var previous_month =
                    if (monthlist.get()!!.indexOf(month.get()!!.value.substring(0, 3)) == 0) 12 else monthlist.get()!!.indexOf(
                        month.get()!!.value.substring(0, 3)
                    )

                // Counts up to the previous month's last day: length - daystartwith + index + 2.
                // For a 30-day previous month with daystartwith 3, index 0 shows 29 and index 1
                // shows 30. If the month abbreviation is missing from monthlist, previous_month is
                // -1 and YearMonth.of throws DateTimeException.
                var local_date_string =
                    YearMonth.of(
                        year_value,
                        previous_month
                    ).lengthOfMonth() - daystartwith.get()!!.value + index + 2

                // Padding numbers use a fixed grey hex colour and are not clickable. Size comes
                // from utils.default_fontSize through nonScaledSp.
                Text(
                    text = local_date_string.toString(),
                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                    color = Color(AndroidColor.parseColor("#d1cfcf")),
                    fontSize = (utils.default_fontSize).nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                )
            }

        } else if (days.get()!!.value >= (index - daystartwith.get()!!.value + 2) - 1) {

            // Festival lookup key: the day number as a string, the month formatted by month_number
            // from the calendar state's time (not from the month string), and the year as a
            // string. The calendar state and the month state must point to the same month for this
            // lookup and the today check to agree. Inside this branch the cell has a border: white
            // when the day is today, otherwise a fixed hex colour. The cell is clickable only when
            // planned_date is not earlier than currentdtae, so earlier days ignore taps. The click
            // object receives the same references plus the index.
            if (festivalroomviewmodel.get()!!.checkisthere(
                    (index - daystartwith.get()!!.value + 2).toString(),
                    month_number.format(calendar.get()!!.value.timeInMillis).toString(),
                    festival_year.get()!!.value.toString()
                )
            ) {
                /** Festival Date **/
                Box(
                    modifier = Modifier.padding(start = 25.dp, end = 25.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp).width(40.dp).border(
                            BorderStroke(
                                2.dp,

                                if (
                                    ((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2)) &&
                                    (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                                    (festival_year.get()!!.value == (current_year_format.format(
                                        System.currentTimeMillis()
                                    )).toInt())
                                )
                                    Color.White else Color(
                                    AndroidColor.parseColor("#3CF9FE")
                                )
                            ),
                            RoundedCornerShape(16.dp)
                        ).clickable(
                            planned_date.time >= currentdtae.get()!!.time,
                            onClick = CalendarSampleCalendarClosure2x2x1x3x1x2(
                                alert_displayer,
                                dater,
                                index,
                                daystartwith,
                                calendar_note,
                                month,
                                festival_year,
                                calendar_noter,
                                calendar_title
                            )
                        ).background(
                            if (
                                ((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2)) &&
                                (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                                (festival_year.get()!!.value == (current_year_format.format(
                                    System.currentTimeMillis()
                                )).toInt())
                            ) {
                                // The background resolves to white for today, white for a day in
                                // cal_value, and card_color for any other festival day. Today's
                                // visible fill comes from the full-size card drawn inside the box.
                                Color.White
                            } else if (!(cal_value.get()!!.contains((index - daystartwith.get()!!.value + 2)))) {
                                if (((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2)) &&
                                    (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                                    (festival_year.get()!!.value == (current_year_format.format(
                                        System.currentTimeMillis()
                                    )).toInt())
                                ) {
                                    Color(AndroidColor.parseColor("#4285F4"))
                                } else if (!(cal_value.get()!!.contains((index - daystartwith.get()!!.value + 2)))) {
                                    card_color.get()!!
                                } else {
                                    Color(AndroidColor.parseColor("#4285F4"))
                                }

                            } else {
                                Color.White
                            }
                        ),
                ) {

                    // The today check used throughout has three parts. The system clock's day from
                    // current_date_format, as an Int, must equal the cell's day. The month from
                    // month_date must equal the month state string exactly. The year from
                    // current_year_format must equal festival_year. All three must match.
                    if ((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2) &&
                        (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                        (festival_year.get()!!.value == (current_year_format.format(
                            System.currentTimeMillis()
                        )).toInt())
                    ) {
                        // Box draws its children in order. This full-size card therefore covers
                        // the white background with a fixed hex fill, and the marker, note icon
                        // and number are drawn on top of it.
                        Card(modifier = Modifier.fillMaxSize(), backgroundColor = Color(AndroidColor.parseColor("#4285F4"))) {
                        }
                        /** Today Represent Card **/
                        Card(
                            modifier = Modifier.size(23.dp).padding(5.dp)
                                .align(Alignment.TopStart), elevation = 0.dp,
                            backgroundColor = Color.Transparent,
                            content = { CalendarSampleCalendarClosure2x2x1x3x1x3x1(blackcolor)() }
                        )
                        // The note icon at the top end is shown only when the day number appears
                        // in cal_value.
                        if (cal_value.get()!!.contains((index - daystartwith.get()!!.value + 2))) {
                            Image(
                                painter = painterResource(id = R.drawable.notes),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .padding(6.dp),
                            )
                        }
                        // The number is LightGray before currentdtae and White when the two
                        // timestamps are exactly equal, otherwise blackcolor. Exact equality
                        // requires currentdtae to carry the same time of day as the parsed
                        // planned_date.
                        Text(
                            text = (index - daystartwith.get()!!.value + 2).toString(),
                            modifier = Modifier.padding(5.dp).align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            color = if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else blackcolor.get()!!,
                            fontSize = (utils.default_fontSize).nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular)),
                        )

                    } else {
                        // This is a festival day that is not today. A saved note in cal_value adds
                        // the note icon and a marker built from the dates.
                        if (cal_value.get()!!.contains((index - daystartwith.get()!!.value + 2))) {

                            // The top-start marker's content comes from a separate class given
                            // planned_date and currentdtae, so that content can depend on whether
                            // the day has passed.
                            Card(
                                modifier = Modifier.size(23.dp).padding(5.dp)
                                    .align(Alignment.TopStart), elevation = 0.dp,
                                backgroundColor = Color.Transparent,
                                content = { CalendarSampleCalendarClosure2x2x1x3x1x3x2(planned_date, currentdtae)() }
                            )
                            Image(
                                painter = painterResource(id = R.drawable.notes),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .padding(6.dp),
                            )
                            // Unlike the neighbouring branches, a future day's number here uses
                            // the fixed Color.Black rather than blackcolor.
                            Text(
                                text = (index - daystartwith.get()!!.value + 2).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                textAlign = TextAlign.Center,
                                color = if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else Color.Black,
                                fontSize = (utils.default_fontSize).nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.regular)),
                            )

                        } else {

                            // For a festival day without a note, the marker class also receives
                            // blackcolor along with both dates.
                            Card(
                                modifier = Modifier.size(23.dp).padding(5.dp)
                                    .align(Alignment.TopStart), elevation = 0.dp,
                                backgroundColor = Color.Transparent,
                                content = { CalendarSampleCalendarClosure2x2x1x3x1x3x3(planned_date, currentdtae, blackcolor)() }
                            )

                            // This uses the same past, equal and future colour rule as today's
                            // cell: LightGray, White, then blackcolor.
                            Text(
                                text = (index - daystartwith.get()!!.value + 2).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                textAlign = TextAlign.Center,
                                color = if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else blackcolor.get()!!,
                                fontSize = (utils.default_fontSize).nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.regular)),
                            )
                        }

                    }
                }

            } else if (cal_value.get()!!.contains((index - daystartwith.get()!!.value + 2))) {
                /** Day with a saved note **/
                Box(
                    modifier = Modifier.padding(start = 25.dp, end = 25.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp).width(40.dp).clickable(
                            planned_date.time >= currentdtae.get()!!.time,
                            onClick = CalendarSampleCalendarClosure2x2x1x3x1x4(
                                alert_displayer,
                                dater,
                                index,
                                daystartwith,
                                calendar_note,
                                month,
                                festival_year,
                                calendar_noter,
                                calendar_title
                            )
                        ).background(
                            Color(
                                if (((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2)) &&
                                    (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                                    (festival_year.get()!!.value == (current_year_format.format(
                                        System.currentTimeMillis()
                                    )).toInt())
                                ) {
                                    // A note day that is today uses the same fixed hex fill as
                                    // today's festival card. Any other note day uses a separate
                                    // fixed hex colour that marks saved notes.
                                    AndroidColor.parseColor("#4285F4")
                                } else {
                                    AndroidColor.parseColor("#FDEED0")
                                }
                            )
                        ),
                ) {
                    // Today's note cell: it adds a calendar icon when the festival lookup
                    // succeeds, then the note icon and a number whose future colour is Gray.
                    if ((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2) &&
                        (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                        (festival_year.get()!!.value == (current_year_format.format(
                            System.currentTimeMillis()
                        )).toInt())
                    ) {

                        // This repeats the festival lookup with the same day, calendar-month and
                        // year key as the outer branch.
                        if (festivalroomviewmodel.get()!!.checkisthere(
                                (index - daystartwith.get()!!.value + 2).toString(),
                                month_number.format(calendar.get()!!.value.timeInMillis),
                                festival_year.get()!!.value.toString()
                            )
                        ) {
                            /** Today Represent Card **/
                            Card(
                                modifier = Modifier.size(23.dp).padding(5.dp)
                                    .align(Alignment.TopStart), elevation = 0.dp,
                                backgroundColor = Color.Transparent
                            ) {

                                // A full-size box centres nothing and only holds the padded
                                // calendar icon in the small top-start card.
                                Box(modifier = Modifier.fillMaxSize()) {

                                    Icon(
                                        painter = painterResource(id = R.drawable.calendar_call_solid),
                                        contentDescription = null,
                                        modifier = Modifier.padding(3.dp),
                                    )
                                }

                            }
                        }
                        // Today's note cell always shows the note icon, because this branch is
                        // reached only for days in cal_value.
                        Image(
                            painter = painterResource(id = R.drawable.notes),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd)
                                .padding(6.dp),
                        )
                        // For a future day the number colour here is Gray. Past days are LightGray
                        // and an exactly equal timestamp gives White.
                        Text(
                            text = (index - daystartwith.get()!!.value + 2).toString(),
                            modifier = Modifier.padding(5.dp).align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            color = if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else Color.Gray,
                            fontSize = (utils.default_fontSize).nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular)),
                        )
                    } else {
                        // On a note day that is not today, the note icon sits at the top end, as
                        // in the festival branch.
                        Image(
                            painter = painterResource(id = R.drawable.notes),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd)
                                .padding(6.dp),
                        )

                        // Index 0 and every multiple of 7 get red tones: a fixed light hex colour
                        // before currentdtae, and Color.Red otherwise. Other indexes follow the
                        // LightGray, White and Black rule. For example, index 14 is red and index
                        // 15 is Black when in the future.
                        Text(
                            text = (index - daystartwith.get()!!.value + 2).toString(),
                            modifier = Modifier.padding(5.dp).align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            color = if ((index != 0) && (index % 7 != 0)) {
                                // For non-weekend indexes, past days are LightGray, an exactly
                                // equal timestamp gives White, and later days are Black.
                                if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else Color.Black
                            } else {

                                // For weekend indexes, past days use the fixed light hex colour
                                // and all others use Color.Red.
                                if (planned_date.time < currentdtae.get()!!.time) Color(
                                    AndroidColor.parseColor("#ffb8cd")
                                ) else Color.Red
                            },
                            fontSize = (utils.default_fontSize).nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular)),
                        )
                    }

                    // Drawn after the if/else, so it is layered over the number Text from
                    // whichever branch ran. It uses the same multiple-of-7 colour rule, with Black
                    // for future days.
                    Text(
                        text = (index - daystartwith.get()!!.value + 2).toString(),
                        modifier = Modifier.padding(5.dp).align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        color = if ((index != 0) && (index % 7 != 0)) {
                            if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else Color.Black
                        } else {

                            if (planned_date.time < currentdtae.get()!!.time) Color(
                                AndroidColor.parseColor("#ffb8cd")
                            ) else Color.Red
                        },
                        fontSize = (utils.default_fontSize).nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular)),
                    )
                }

            } else {
                // A plain in-month day has no festival and no saved note. It keeps the same size,
                // clip and past-day click rule as the other in-month cells.
                Box(
                    modifier = Modifier.padding(
                        start = 25.dp,
                        end = 25.dp,
                        bottom = 16.dp
                    ).padding()
                        .clip(RoundedCornerShape(17.dp))
                        .height(48.dp).width(40.dp).clickable(
                            planned_date.time >= currentdtae.get()!!.time,
                            onClick = CalendarSampleCalendarClosure2x2x1x3x1x6(
                                alert_displayer,
                                dater,
                                index,
                                daystartwith,
                                calendar_note,
                                month,
                                festival_year,
                                calendar_noter,
                                calendar_title
                            )
                        ).background(
                            if (((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith.get()!!.value + 2)) &&
                                (month_date.format(System.currentTimeMillis()) == month.get()!!.value) &&
                                (festival_year.get()!!.value == (current_year_format.format(
                                    System.currentTimeMillis()
                                )).toInt())
                            ) {
                                // Today's plain cell gets the fixed hex fill used for today
                                // elsewhere. Every other plain day takes card_color.
                                Color(AndroidColor.parseColor("#4285F4"))
                            } else {
                                // card_color is also the background of the padding cells, so plain
                                // days and padding share one base colour.
                                card_color.get()!!
                            }
                        ),
                ) {

                    // The number uses the multiple-of-7 colour rule. Indexes 0, 7, 14 and so on
                    // turn red, and the rest use the date comparison against currentdtae.
                    Text(
                        text = (index - daystartwith.get()!!.value + 2).toString(),
                        modifier = Modifier.padding(5.dp).align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        color = if ((index != 0) && (index % 7 != 0)) {
                            // Future plain days use blackcolor, not the fixed Black used in the
                            // note branch.
                            if (planned_date.time < currentdtae.get()!!.time) Color.LightGray else if (planned_date.time == currentdtae.get()!!.time) Color.White else blackcolor.get()!!
                        } else {

                            // Weekend indexes before currentdtae use the fixed light hex colour,
                            // and the rest use Color.Red.
                            if (planned_date.time < currentdtae.get()!!.time) Color(
                                AndroidColor.parseColor("#ffb8cd")
                            ) else Color.Red
                        },
                        fontSize = (utils.default_fontSize).nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular)),
                    )

                }
            }
        } else {
            /** Empty Date at right side **/
            Box(
                modifier = Modifier.height(50.dp).width(40.dp).background(
                    card_color.get()!!
                )
            ) {

                // Trailing numbers are index - daystartwith + 1 - days, which equals the cell's
                // day number minus one minus days. With days 30 and daystartwith 3, index 33 has
                // day number 32 and shows 33 - 3 + 1 - 30 = 1. Later indexes count up from there.
                Text(
                    text = (index - daystartwith.get()!!.value + 1 - days.get()!!.value).toString(),
                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    color = Color(AndroidColor.parseColor("#d1cfcf")),
                    fontSize = (utils.default_fontSize).nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                )

            }

        }

    }

}
