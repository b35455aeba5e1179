/*
 * Draws one calendar-note card in a lazy grid. The card reads the note at a given index from
 * shared holders, parses its day, month and year into a Date, and compares that Date with a stored
 * current date to pick grey or normal colours. Click, long-click, double-click and icon taps go to
 * separate closure objects. Those objects receive the same shared holders, so edit and delete
 * actions can change the screen state that the hosting composable reads.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.calendar_note_viewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Every AtomicReference field is read with get()!!, so each one must hold a value before invoke
 * runs, or a NullPointerException is thrown. The caller can swap the values in these holders
 * without building a new instance, and the next recomposition reads them again.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class CalendarSampleCalendarClosure2x3x3x1(
    private val allvaluegetter: AtomicReference<ArrayList<calendar_notes>?>,
    private val monthlist: AtomicReference<List<String>?>,
    private val formatter12: SimpleDateFormat,
    private val card_color: AtomicReference<Color?>,
    private val delete: AtomicReference<MutableState<Boolean>?>,
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val calendar_title: AtomicReference<MutableState<String>?>,
    private val currentdtae: AtomicReference<Date?>,
    private val blackcolor: AtomicReference<Color?>,
) {
    /**
     * Renders the card for position index; index must be within allvaluegetter's list. The grid
     * item scope it is received but not read.
     */
    @Composable
    operator fun invoke(
        it: LazyGridItemScope,
        index: Int,
    ) {
        // Builds a "day-month-year" string with a numeric month: the first three characters of the
        // stored month are looked up in monthlist and the position is shifted by one. For example,
        // day 5 with a month whose prefix sits at index 0 gives "5-1-" followed by the year. A
        // prefix not found gives index -1, so the month becomes 0. A month shorter than three
        // characters makes subSequence throw.
        val date = allvaluegetter.get()!![index].date.toString() + "-" + ((monthlist.get()!!.indexOf(
            allvaluegetter.get()!![index].month.subSequence(
                0,
                3
            )
        )) + 1) + "-" + allvaluegetter.get()!![index].year
        // formatter12's pattern must match the string built above; parse throws ParseException
        // when it cannot read the text. This one parsed Date serves all four past-date checks
        // below.
        val date_formatter2 = formatter12.parse(date) as Date
        // notes dated before today are greyed out
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 20.dp, end = 10.dp)
                .shadow(elevation = 20.dp)
                .clip(RoundedCornerShape(16.dp))
                .wrapContentHeight()
                .background(card_color.get()!!)
                .fillMaxWidth()
                .combinedClickable(
                    onLongClick = CalendarSampleCalendarClosure2x3x3x1x4x2x2(dater, allvaluegetter, index, delete),
                    onDoubleClick = CalendarSampleCalendarClosure2x3x3x1x2,
                    onClick = CalendarSampleCalendarClosure2x3x3x1x3(
                        alert_displayer,
                        dater,
                        allvaluegetter,
                        index,
                        month,
                        festival_year,
                        calendar_noter,
                        calendar_note,
                        calendar_title
                    )
                ),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(7.dp),
            ) {
                Text(
                    modifier = Modifier.align(Alignment.TopStart),
                    text = allvaluegetter.get()!![index].title.toString(),
                    color = if (currentdtae.get()!!.time > date_formatter2.time) {
                        Color.LightGray
                    } else {
                        blackcolor.get()!!
                    },
                    fontSize = 20.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // The pen sits at TopEnd of the same Box as the title. Its own clickable handles
                // taps on the icon.
                Image(
                    painter = painterResource(id = R.drawable.editpen),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(
                            onClick = CalendarSampleCalendarClosure2x3x3x1x4x1x1(
                                alert_displayer,
                                dater,
                                allvaluegetter,
                                index,
                                month,
                                festival_year,
                                calendar_noter,
                                calendar_note,
                                calendar_title
                            )
                        ),
                    colorFilter = ColorFilter.tint(
                        if (currentdtae.get()!!.time > date_formatter2.time) {
                            Color.LightGray
                        } else {
                            Color.Black
                        }
                    )
                )
            }
            // Shows at most two lines of the note body and cuts longer text with an ellipsis.
            Text(
                text = allvaluegetter.get()!![index].note.toString(),
                color = if (currentdtae.get()!!.time > date_formatter2.time) {
                    Color.LightGray
                } else {
                    blackcolor.get()!!
                },
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.padding(7.dp)
            )
            // The footer band uses the same past-date check: LightGray for past notes, otherwise a
            // colour parsed once from the hex string.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (currentdtae.get()!!.time > date_formatter2.time) {
                            Color.LightGray
                        } else {
                            Color(
                                android.graphics.Color.parseColor("#F8BC45")
                            )
                        }
                    )
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(7.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.date),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 4.dp, end = 9.dp),

                        )
                    // Shows the stored month text as it is. The numeric month is used only for the
                    // parse above.
                    Text(
                        text = allvaluegetter.get()!![index].date.toString() + " " + allvaluegetter.get()!![index].month + " " + allvaluegetter.get()!![index].year,
                        color = Color.White,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular)),
                    )
                }
                // Padding is applied after clickable, so it lies inside the tap area. The bin gets
                // the same delete closure as the card's long-press.
                Image(
                    painter = painterResource(id = R.drawable.bin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            onClick = CalendarSampleCalendarClosure2x3x3x1x4x2x2(
                                dater,
                                allvaluegetter,
                                index,
                                delete
                            )
                        )
                        .padding(end = 10.dp)
                )
            }
        }
    }
}
