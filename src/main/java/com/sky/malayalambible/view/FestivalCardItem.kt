/*
 * Draws one festival row of a lazy list as a tappable card. The row index picks the festival
 * record, and the same index also picks its colour string in randomColor. The record's day, month
 * and year are joined and parsed, then shown again as a day-month-year date. The date is drawn
 * black when it falls on currentDate. A tap writes the shared popup, index or loader state that
 * the caller owns. Every input is a Ref holder, so the current element is read at each composition
 * or tap, not at construction.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * The festivalList, randomColor and monthList elements must hold an entry for every index the list
 * asks for; cardColor and blackColor hold packed Compose colour values.
 */
internal class FestivalCardItem(
    private val festivalList: Ref.ObjectRef<ArrayList<local_festival_srorage>>,
    private val formatter: SimpleDateFormat,
    private val mainActivity: MainActivity,
    private val currentDate: Ref.ObjectRef<Date>,
    private val cardColor: Ref.LongRef,
    private val monthList: Ref.ObjectRef<List<String>>,
    private val randomColor: Ref.ObjectRef<ArrayList<String>>,
    private val blackColor: Ref.LongRef,
    private val popupFestival: Ref.ObjectRef<MutableState<Boolean>>,
    private val bitmapLoader: Ref.ObjectRef<MutableState<Boolean>>,
    private val festivalIndex: Ref.ObjectRef<MutableState<Int>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        thisItems: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Compose's shouldExecute decides from the masked change flags whether this body must run
        // or may be skipped, keeping the previous output.
        if (composer.shouldExecute(
                changed and 0x2D1 != 0x90, changed and 0x01
            )
        ) {
            // Tracing runs only while a trace is being recorded; it is paired with traceEventEnd
            // at the end of the block.
            if (isTraceInProgress()) traceEventStart(
                -915049399,
                changed,
                -1,
                "com.sky.malayalambible.view.sample_calendar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (calendar.kt:1151)"
            )
            // Builds a day-month-year string from the record, for example date 25, month 12, year
            // 2023 gives "25-12-2023".
            val date = "${festivalList.element.get(index).date}-${festivalList.element.get(index).month}-${
                festivalList.element.get(
                    index
                ).year
            }"
            // The pattern comes from the caller's formatter; a string that does not match makes
            // parse throw ParseException, and that stops this card from composing.
            val date1 = formatter.parse(date)
            Card(
                modifier = Modifier
                    .height(130.dp)
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 10.dp, start = 10.dp, end = 10.dp)
                    .clickable {

                        // Several actions: let the user pick one in the popup
                        if (festivalList.element.get(index).actions.size > 1) {

                            // Opens the popup and records which row it belongs to, so the popup
                            // can read that festival's actions from festivalList.
                            popupFestival.element.value = true
                            festivalIndex.element.value = index
                        } else {

                            // Also reached with exactly one action; the actions list is expected
                            // to be non-empty, since get(0) is read.
                            val actionType = festivalList.element.get(index).actions.get(0).actionType
                            val actionvalue = festivalList.element.get(index).actions.get(0).actionValue
                            // Passes the action type and value with the activity, the month names,
                            // the loader flag holder and the festival's day; the date!! throws if
                            // the record has no day.
                            SingleTapHandler(
                                actionType,
                                actionvalue,
                                mainActivity,
                                monthList.element,
                                bitmapLoader,
                                festivalList.element.get(index).date!!

                            )
                        }
                    },
                elevation = 10.dp,
                shape = RoundedCornerShape(10.dp),

                // cardColor already holds a packed Color value
                backgroundColor = Color(cardColor.element.toULong())

            ) {
                // Lays out the date and the festival name in one row, with the optional verse
                // below them.
                Column(
                    modifier = Modifier.padding(10.dp),
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp)
                    ) {

                        // Both dates are formatted with "dd-M-yyyy" and compared as strings, so
                        // the time of day is ignored; 5 April 2024 shows as "05-4-2024". On a
                        // match the colour is blackColor, otherwise the row's randomColor entry
                        // parsed as a base-16 Int.
                        Text(
                            text = SimpleDateFormat("dd-M-yyyy").format(date1),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                            color = if (SimpleDateFormat("dd-M-yyyy").format(currentDate.element) == SimpleDateFormat("dd-M-yyyy").format(date1)) Color(blackColor.element.toULong()) else Color(
                                randomColor.element.get(index).toInt(16)
                            ),
                            style = TextStyle(
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.bold)),
                                fontWeight = FontWeight.W500
                            )
                        )
                        // The festival name takes the rest of the row width and uses the same
                        // base-16 row colour, which must parse as an Int or toInt throws
                        // NumberFormatException.
                        Text(
                            text = festivalList.element.get(index).festival,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .fillMaxWidth(),
                            color = Color(randomColor.element.get(index).toInt(16)),
                            style = TextStyle(
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.bold)),
                                fontWeight = FontWeight.W500
                            )
                        )
                    }
                    // The verse line appears only when the verse is neither null nor empty; it is
                    // drawn 5 units smaller than the default size and in a lighter weight.
                    if (!festivalList.element.get(index).verse.isNullOrEmpty()) Text(
                        text = festivalList.element.get(
                            index
                        ).verse,
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 2.dp)
                            .fillMaxWidth(),
                        color = textcolor(index, randomColor),
                        style = TextStyle(
                            fontSize = getNonScaledSp(utils.default_fontSize - 5),
                            fontFamily = FontFamily(Font(R.font.bold)),
                            fontWeight = FontWeight.W300
                        )
                    )
                }

            }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
