/*
 * Draws a centered row of two tappable labels that show the current month text and year from
 * shared state. Tapping either label writes a mode string naming which picker was asked for and
 * sets a boolean popup flag. A composable that reads those same states can then show the matching
 * popup. All four states sit in AtomicReference holders, and each read uses a non-null assertion,
 * so every holder must be filled before this row is composed.
 */
package com.sky.malayalambible.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure1x2x1x1x1(
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val popup2: AtomicReference<MutableState<String>?>,
    private val popup: AtomicReference<MutableState<Boolean>?>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The empty-string prefix turns the state value into label text, and reading .value
            // here makes the label recompose when the month changes.
            Text(
                text = "" + month.get()!!.value,
                modifier = Modifier
                    .padding(3.dp)
                    .background(color = Color(parseColor("#F3F3F3")))
                    .clickable {
                        // MonthOn tells the popup reader that the month picker was requested; the
                        // year label writes YearOn instead.
                        popup2.get()!!.value = "MonthOn"
                        popup.get()!!.value = true
                    },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Companion.Center,
                fontFamily = FontFamily(Font(R.font.regular)),
                fontSize = getNonScaledSp(utils.default_fontSize)
            )
            // The year state is an Int, so the empty-string prefix is what converts it to
            // displayable text.
            Text(
                text = "" + festival_year.get()!!.value,
                modifier = Modifier
                    .padding(3.dp)
                    .background(color = Color(parseColor("#F3F3F3")))
                    .clickable {
                        popup2.get()!!.value = "YearOn"
                        popup.get()!!.value = true
                    },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Companion.Center,
                fontFamily = FontFamily(Font(R.font.regular)),
                fontSize = getNonScaledSp(utils.default_fontSize)
            )
        }
    }
}
