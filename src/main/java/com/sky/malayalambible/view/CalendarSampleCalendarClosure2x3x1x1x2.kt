/*
 * Renders one festival entry of a calendar list as a row: a coloured side bar, the entry's day
 * number above a three-character day label, then its title above a short description. The class
 * holds shared AtomicReferences plus an index, and invoke reads each reference with get()!! while
 * composing. Every reference must therefore hold a non-null value, and index must lie inside the
 * festival list, or composition throws. Because the values are read on each composition, changing
 * a reference's contents shows up on the next recomposition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * store_date is compared with the date in currentdtae by millisecond time, and index picks the
 * entry from allvaluegetter_festival that all four texts show.
 */
internal class CalendarSampleCalendarClosure2x3x1x1x2(
    private val currentdtae: AtomicReference<Date?>,
    private val store_date: Date,
    private val random_color: AtomicReference<ArrayList<String>?>,
    private val allvaluegetter_festival: AtomicReference<ArrayList<local_festival_srorage>?>,
    private val index: Int,
    private val blackcolor: AtomicReference<Color?>
) {

    @Composable
    operator fun invoke() {
        // Fills the parent so the row can be pinned to the vertical centre of the start edge.
        Box(modifier = Modifier.fillMaxSize()) {
            // The bar's colour is computed during composition and is not remembered, so random()
            // may pick a different palette entry on each recomposition. It throws on an empty
            // palette, and parseColor throws on a string it cannot parse. Equal times count as not
            // yet past.
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Grey marker once the current date is past store_date, otherwise a random palette colour.
                Card(
                    modifier = Modifier
                        .height(130.dp)
                        .width(20.dp)
                        .padding(top = 7.dp, bottom = 7.dp),
                    shape = RoundedCornerShape(0.dp, 10.dp, 10.dp, 0.dp),
                    backgroundColor = Color(
                        android.graphics.Color.parseColor(
                            if (currentdtae.get()!!.time > store_date.time) "#D3D3D3"
                            else random_color.get()!!.random()
                        )
                    )
                ) {
                }
                // The first column stacks the day number over the day label.
                Column {
                    // Shows the entry's date field, which is the day of the month.
                    Text(
                        text = allvaluegetter_festival.get()!![index].date.toString(),
                        modifier = Modifier.padding(start = 18.dp),
                        color = blackcolor.get()!!,
                        fontSize = 20.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // Joins date, month and year with hyphens for getday and keeps the first three
                    // characters, so getday must return at least three characters or substring
                    // throws.
                    Text(
                        text = getday(
                            allvaluegetter_festival.get()!![index].date.toString() + "-" +
                                allvaluegetter_festival.get()!![index].month + "-" +
                                allvaluegetter_festival.get()!![index].year
                        ).substring(0, 3),
                        modifier = Modifier.padding(start = 14.dp),
                        color = blackcolor.get()!!,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
                Column {
                    // Title and description each get a trailing space appended before display.
                    Text(
                        text = allvaluegetter_festival.get()!![index].festivel_title + " ",
                        modifier = Modifier.padding(start = 20.dp),
                        color = blackcolor.get()!!,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // Padding of 8dp on each side of an empty Spacer gives a 16dp gap between
                    // title and description.
                    Spacer(modifier = Modifier.padding(8.dp))
                    // Long descriptions are cut after two lines with an ellipsis, and the 10dp end
                    // padding keeps the text clear of the right edge.
                    Text(
                        text = allvaluegetter_festival.get()!![index].festivel_short_description + " ",
                        modifier = Modifier.padding(start = 20.dp, end = 10.dp),
                        color = blackcolor.get()!!,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
    }
}
