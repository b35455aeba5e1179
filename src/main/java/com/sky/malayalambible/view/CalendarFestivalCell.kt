/*
 * Draws one festival entry of a calendar list as a Compose row made of a narrow colour strip, a
 * date column and a title and description column. The class holds Ref.ObjectRef and Ref.LongRef
 * holders rather than plain values, so Content reads each holder's element when it composes and
 * shows whatever the caller has stored there at that moment. Every text reads the same list entry
 * at index, and the strip colour comes from comparing currentDate with storeDate.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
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
import com.sky.malayalambible.getNonScaledSp
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * index must be a valid position in allValueGetterFestival.element, or each list lookup in Content
 * throws IndexOutOfBoundsException. Whenever the festival is not past, randomColor must hold at
 * least one string that android.graphics.Color.parseColor accepts.
 */
internal class CalendarFestivalCell(
    private val currentDate: Ref.ObjectRef<Date>,
    private val storeDate: Date,

    private val randomColor: Ref.ObjectRef<ArrayList<String>>,
    private val allValueGetterFestival: Ref.ObjectRef<ArrayList<local_festival_srorage>>,
    private val index: Int, private val blackColor:Ref.LongRef
) {
    @Composable
    fun Content() {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(

                modifier = Modifier
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Height is applied before padding, so the 130dp card loses 7dp at the top and 7dp
                // at the bottom. Its visible strip is therefore 116dp tall and 20dp wide, rounded
                // only on its end side.
                Card(
                    modifier = Modifier
                        .height(130.dp)
                        .width(20.dp)
                        .padding(top = 7.dp, bottom = 7.dp),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 10.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 0.dp
                    ),
                    // past festivals are greyed out, upcoming ones get a random accent color
                    backgroundColor = Color(
                        android.graphics.Color.parseColor(
                            if (currentDate.element.time>storeDate.time) "#D3D3D3" else {
                                // The comparison is strict, so a storeDate with exactly the same
                                // millisecond time as currentDate counts as upcoming. random()
                                // throws NoSuchElementException on an empty list and picks again
                                // on every recomposition, so the strip colour can change between
                                // redraws.
                                randomColor.element.random()
                            }
                        )
                    )
                ) {

                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The long in blackColor is used as Compose's packed ULong colour value, not
                    // as a plain ARGB integer.
                    Text(
                        text = allValueGetterFestival.element[index].date.toString(),
                        modifier = Modifier.padding(start = 18.dp),
                        color = Color(blackColor.element.toULong()),
                        fontSize = getNonScaledSp(20),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )

                    // The entry's date, month and year are joined with hyphens into one
                    // day-month-year string for getday.
                    val day =
                        getday(allValueGetterFestival.element[index].date+"-"+allValueGetterFestival.element[index].month+"-"+allValueGetterFestival.element[index].year)
                    // substring(0,3) keeps only the first three characters of getday's result and
                    // throws StringIndexOutOfBoundsException if that result is shorter than three.
                    Text(
                        text =  day.substring(0,3),
                        modifier = Modifier.padding(start = 14.dp),
                        color = Color(blackColor.element.toULong()),
                        fontSize = getNonScaledSp(utils.default_fontSize),

                        fontFamily = FontFamily(Font(R.font.regular))
                    )

                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = allValueGetterFestival.element[index].festivel_title + " ",
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(blackColor.element.toULong()),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // The empty Spacer gets 8dp of padding on every side, so it is 16dp tall and
                    // puts a 16dp vertical gap between title and description.
                    Spacer(modifier = Modifier.padding(8.dp))
                    // With maxLines set to 2, a long description ends in an ellipsis instead of
                    // making the row taller than two lines.
                    Text(
                        text = allValueGetterFestival.element[index].festivel_short_description + " ",
                        modifier = Modifier.padding(start = 20.dp, end = 10.dp),
                        color = Color(blackColor.element.toULong()),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }


            }
        }
    }
}
