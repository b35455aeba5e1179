/*
 * Fills a lazy list with one card per calendar note in allvaluegetter, or with a single
 * CalendarNoDataItem when the list is null or empty. Each card is tinted by comparing the note's
 * date with currentdtae and shows the date and a title fetched from the view model. Tapping the
 * card runs CalendarNoteOpenAction, and tapping its close icon runs CalendarNoteDeleteAction. The
 * refs are shared with those actions and with the caller, so writes made by the actions reach the
 * MutableState values the surrounding screen observes.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Built as a function object so it can be passed straight in as LazyListScope content; every field
 * is a shared holder that is read when invoke runs, not when the object is built.
 */
@Suppress("LocalVariableName")
internal class CalendarNoteListContent(
    @JvmField val allvaluegetter: ObjectRef<ArrayList<calendar_notes>>,
    @JvmField val formatter12: SimpleDateFormat,
    @JvmField val monthlist: ObjectRef<List<String>>,
    @JvmField val dater: ObjectRef<MutableState<Int>>,
    @JvmField val month: ObjectRef<MutableState<String>>,
    @JvmField val festival_year: ObjectRef<MutableState<Int>>,
    @JvmField val calendar_noter: ObjectRef<MutableState<String>>,
    @JvmField val calendar_note: ObjectRef<calendar_note_viewModel>,
    @JvmField val calendar_title: ObjectRef<MutableState<String>>,
    @JvmField val currentdtae: ObjectRef<Date>,
    @JvmField val card_color: LongRef,
    @JvmField val blackcolor: LongRef,
    @JvmField val whitecolor: LongRef,
    @JvmField val delete: ObjectRef<MutableState<Boolean>>,
    @JvmField val alert_displayer: ObjectRef<MutableState<Boolean>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.run {
            // The null check covers a ref whose element was never set, since ObjectRef holds
            // whatever the caller stored.
            if (allvaluegetter.element != null && !allvaluegetter.element.isEmpty()) {
                items(allvaluegetter.element.size) { index ->
                    val date = allvaluegetter.element[index].date
                    // Rebuilds the note's date as text for formatter12: the stored month is a
                    // numeric String used as a 1-based index into monthlist, and one is added to
                    // the day. For date 14, month "3" and year 2024 the string is "15, " +
                    // monthlist[2] + " 2024 00:00:00". A month that is not a number or lies
                    // outside 1..monthlist.size throws here, and so does a string formatter12
                    // cannot parse.
                    val newdate = formatter12.parse("${date+1}, ${monthlist.element[allvaluegetter.element[index].month.toInt()-1]} ${allvaluegetter.element[index].year} 00:00:00")
                    val difference = newdate?.compareTo(currentdtae.element)
                    // compareTo is negative only when the rebuilt date is before currentdtae, so
                    // those cards get whitecolor; all others, including one equal to currentdtae,
                    // get card_color.
                    val cur_value = if (difference!! <0) Color(whitecolor.element.toULong()) else Color(
                        card_color.element.toULong()
                    )
                    Card(
                        elevation = 4.dp,
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(10.dp)
                            .height(100.dp)
                            .clickable(
                                indication = ripple(
                                    bounded = true,
                                    color = Color.LightGray.copy(alpha = 0.5f)
                                ),
                                interactionSource = remember {
                                    // remember keeps one interaction source per item across
                                    // recompositions instead of creating a new one on each pass.
                                    MutableInteractionSource()
                                },
                                onClick = CalendarNoteOpenAction(
                                    dater, index,
                                    allvaluegetter, month,
                                    festival_year, calendar_noter,
                                    calendar_note, calendar_title,
                                    alert_displayer
                                )
                            ),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(cur_value)
                                .padding(10.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The three children of this row split its width by weight 0.3,
                                // 0.6 and 0.1, giving the arrow, the text column and the close
                                // icon 30%, 60% and 10%.
                                Row(
                                    modifier = Modifier
                                        .weight(0.3f),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ){
                                    Image(
                                        painter = painterResource(R.drawable.right_arrow),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(40.dp)
                                            .align(Alignment.CenterVertically)
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .weight(0.6f),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ){
                                    // Prints the stored fields unformatted as date-month-year, for
                                    // example 14-3-2024 for date 14, month "3" and year 2024.
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        text = "${allvaluegetter.element[index].date}-${allvaluegetter.element[index].month}-${allvaluegetter.element[index].year}",
                                        textAlign = TextAlign.Center,
                                        color = Color(blackcolor.element.toULong()),
                                        style = LocalTextStyle.current.copy(lineHeight = 25.sp),
                                        fontSize = utils.default_fontSize.nonScaledSp
                                    )
                                    // remember keyed on date, month and year runs gettitle only
                                    // when one of these keys changes for this slot, so the lookup
                                    // is not repeated on every recomposition. A title changed in
                                    // storage for the same date is therefore not fetched again
                                    // while the keys stay the same.
                                    Text(
                                        text = remember(
                                            allvaluegetter.element[index].date,
                                            allvaluegetter.element[index].month,
                                            allvaluegetter.element[index].year
                                        ) {
                                            calendar_note.element.gettitle(
                                                allvaluegetter.element[index].date,
                                                allvaluegetter.element[index].month,
                                                allvaluegetter.element[index].year
                                            )
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        color = Color(blackcolor.element.toULong()),
                                        style = LocalTextStyle.current.copy(lineHeight = 25.sp),
                                        fontSize = utils.default_fontSize.nonScaledSp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .weight(0.1f),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.End
                                ){
                                    // This image has its own clickable, so a tap on it is handled
                                    // here and runs CalendarNoteDeleteAction rather than the
                                    // card's open action.
                                    Image(
                                        painter = painterResource(R.drawable.close_btn_calendar),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(30.dp)
                                            .align(Alignment.CenterVertically)
                                            .clickable(
                                                indication = ripple(
                                                    bounded = true,
                                                    color = Color.LightGray.copy(alpha = 0.5f)
                                                ),
                                                interactionSource = remember {
                                                    MutableInteractionSource()
                                                },
                                                onClick = CalendarNoteDeleteAction(
                                                    dater, index,
                                                    allvaluegetter, delete
                                                )
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // A null or empty list still emits one item, so the list shows the no-data message
                // instead of being blank.
                item {
                    CalendarNoDataItem(blackcolor)
                }
            }
        }
    }
}
