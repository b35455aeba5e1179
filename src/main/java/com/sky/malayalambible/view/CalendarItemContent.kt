/*
 * Renders one note card in a lazy list of calendar notes and turns taps on it into writes to
 * shared Compose state. The constructor holds Ref wrappers whose element is read at each use, so
 * the owner can swap the list, colours or state holders between compositions. Each invoke call
 * rebuilds the note's date from day, month name and year and parses it, so notes earlier than
 * currentDate are greyed out. A tap on the card or the pen fills the edit-dialog state. A long
 * press or the bin sets the delete flag.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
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
import java.util.ArrayList
import java.util.Date
import kotlin.collections.indexOf
import kotlin.jvm.internal.Ref

/**
 * The three colours arrive as Long values and are turned into ULong at use, so they are read as
 * Compose's packed colour form rather than as ARGB ints.
 */
class CalendarItemContent(
    private val allNotes: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val monthList: Ref.ObjectRef<List<String>>,
    private val formatter: SimpleDateFormat,
    private val cardColor: Ref.LongRef,
    private val delete: Ref.ObjectRef<MutableState<Boolean>>,
    private val alertDisplayer: Ref.ObjectRef<MutableState<Boolean>>,
    private val dater: Ref.ObjectRef<MutableState<Int>>,
    private val month: Ref.ObjectRef<MutableState<String>>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val calendarNoter: Ref.ObjectRef<MutableState<String>>,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val calendarTitle: Ref.ObjectRef<MutableState<String>>,
    private val currentDate: Ref.ObjectRef<Date>,
    private val blackColor: Ref.LongRef,
    private val whiteColor: Ref.LongRef,
) {

    /**
     * The month number is found by matching the first three characters of the note's month against
     * monthList, plus one. Example: day 12 and a month whose prefix sits at index 2 give "12-3-"
     * and then the year. If the prefix is not in the list, indexOf gives -1 and the month number
     * becomes 0. subSequence throws for a month shorter than three characters.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Day, month number (from the first three letters of the month name) and year, for the formatter
        val date = allNotes.element[index].date.toString() +
                '-' + ((monthList.element.indexOf(allNotes.element[index].month.subSequence(0, 3))) + 1) +
                '-' + allNotes.element[index].year

        // SimpleDateFormat.parse throws ParseException when the built string does not fit the
        // formatter's pattern. The result is only used for the past check below, where an exactly
        // equal time does not count as past.
        val datevalue = formatter.parse(date) as Date
        // Padding comes before shadow and clip, so the 10dp margin stays outside the rounded card.
        // The background follows the clip, so the colour takes the 16dp corners. The click handler
        // is added last and covers the whole card.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier
                .padding(10.dp)
                .shadow(20.dp)
                .clip(shape = RoundedCornerShape(16.dp))
                .wrapContentHeight()
                .background(Color(cardColor.element.toULong()))
                .fillMaxWidth()
                .combinedClickable(
                    onLongClick = {
                        dater.element.value = allNotes.element[index].date!!
                        delete.element.value = true
                    },
                    onDoubleClick = {
                        // pass
                    },
                    onClick = {
                        alertDisplayer.element.value = true
                        dater.element.value = allNotes.element[index].date!!
                        month.element.value = allNotes.element[index].month.toString()
                        festivalYear.element.value = allNotes.element[index].year!!
                        calendarNoter.element.value = allNotes.element[index].note.toString()
                        calendarTitle.element.value = allNotes.element[index].title.toString()
                    }
                ),
        ) {
            // The title and the edit icon share this box and are pinned to opposite top corners. A
            // long title can therefore run under the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(7.dp)
            ) {
                // The title turns light grey once currentDate is later than the note's parsed
                // date.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    text = allNotes.element[index].title.toString(),
                    fontSize = getNonScaledSp(20),
                    color = if (currentDate.element.time > datevalue.time) Color.LightGray else Color(blackColor.element.toULong()),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(
                            R.font.regular
                        )
                    )
                )
                // This sets the same six state values as a tap on the card. Any change to what the
                // dialog needs must be made in both handlers. The !! on date and year throws if
                // the note lacks them.
                Image(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = {
                            alertDisplayer.element.value = true
                            dater.element.value = allNotes.element[index].date!!
                            month.element.value = allNotes.element[index].month.toString()
                            festivalYear.element.value = allNotes.element[index].year!!
                            calendarNoter.element.value = allNotes.element[index].note.toString()
                            calendarTitle.element.value = allNotes.element[index].title.toString()
                        }),
                    painter = painterResource(id = R.drawable.editpen),
                    contentDescription = null,
                    colorFilter =
                    ColorFilter.tint(if (currentDate.element.time > datevalue.time) Color.LightGray else Color(blackColor.element.toULong()))
                )
            }
            // The note body is limited to two lines and ends in an ellipsis. It uses the same past
            // or upcoming colour rule as the title.
            Text(
                modifier = Modifier
                    .padding(7.dp),
                text = allNotes.element[index].note.toString(),
                color = if (currentDate.element.time > datevalue.time) Color.LightGray else Color(blackColor.element.toULong()),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(
                    Font(
                        R.font.regular
                    )
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // This footer strip carries the date. Its background is grey for past notes and
            // otherwise a fixed hex colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (currentDate.element.time > datevalue.time) Color.LightGray else Color(android.graphics.Color.parseColor("#F8BC45")))
            ) {
                // The 25dp size includes the 9dp end padding, so the calendar icon itself draws in
                // 16dp next to the date text.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(7.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        modifier = Modifier
                            .size(25.dp)
                            .padding(end = 9.dp),
                        painter = painterResource(id = R.drawable.date),
                        contentDescription = null,
                    )
                    // This text shows the stored day, month name and year as they are, not the
                    // parsed date. The text is drawn in whiteColor whether or not the note is
                    // past.
                    Text(
                        text = allNotes.element[index].date.toString() + ' ' + allNotes.element[index].month + ' ' + allNotes.element[index].year,
                        color = Color(whiteColor.element.toULong()),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        )
                    )
                }
                // Like the long press, this records only the note's day in dater before raising
                // the delete flag. Because clickable comes before padding, the whole 25dp square
                // is the touch target.
                Image(
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = {
                            dater.element.value = allNotes.element[index].date!!
                            delete.element.value = true
                        })
                        .padding(end = 10.dp),
                    painter = painterResource(id = R.drawable.bin),
                    contentDescription = null,
                )
            }
        }
    }
}
