/*
 * Draws the label of one year cell: the year index + 2017, centred in a full-width box and
 * coloured by comparison with the current year and the selected festivalYear. The current year
 * comes from System.currentTimeMillis at composition time, not from a shared now value. The font
 * family is rebuilt on every call.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure6x1x1x1x2(
    private val index: Int,
    private val currentYearFormat: SimpleDateFormat,
    private val festivalYear: AtomicReference<MutableState<Int>?>
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            val fontFamily = FontFamily(
                Font(R.font.regular)
            )
            val currentYear = currentYearFormat.format(System.currentTimeMillis())
            TextKtText(fontFamily, currentYear)
        }
    }

    @Composable
    private fun androidx.compose.foundation.layout.BoxScope.TextKtText(fontFamily: FontFamily, currentYear: String) {
        // Past years are grey, the selected year is white
        Text(
            text = "${index + 2017}",
            modifier = Modifier.align(Alignment.Center),
            color = when {
                // Years are compared as strings, which follows numeric order only when the years
                // have the same length. With a current year of "2024", comparing against "2019"
                // gives a positive result, so 2019 is grey. This branch is checked first, so a
                // past year stays grey even when it is selected.
                currentYear.compareTo("${index + 2017}") > 0 -> Color.LightGray
                "${index + 2017}" == festivalYear.get()!!.value.toString() -> Color.White
                else -> Color.Black
            },
            fontSize = com.sky.malayalambible.getNonScaledSp(utils.default_fontSize),
            fontFamily = fontFamily
        )
    }
}
