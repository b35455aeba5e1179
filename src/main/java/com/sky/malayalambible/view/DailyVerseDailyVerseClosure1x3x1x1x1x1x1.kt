/*
 * Composable that shows the day of month of one daily-verse entry, the one at index in the view
 * model held by verseofthedy. The day appears as bold, centered black text that fills its space
 * below a 15 dp top padding.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1x1x1x1x1(
    private val verseofthedy: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // The "dd" pattern gives a two-digit day in the default time zone, so the fifth becomes
        // "05"; the !! throws if the reference holds null.
        Text(
            SimpleDateFormat("dd").format(verseofthedy.get()!!.getdata()[index].timestamp),
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 15.dp, 0.dp, 0.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
