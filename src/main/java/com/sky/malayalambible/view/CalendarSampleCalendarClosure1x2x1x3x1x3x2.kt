/*
 * Has the same logic as CalendarSampleCalendarClosure1x2x1x3x1x3x1. It draws the festival icon
 * chosen by utils.APPTYPE, grayed out for dates before currentdtae and tinted with blackcolor for
 * all later dates.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.sky.malayalambible.R
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure1x2x1x3x1x3x2(
    private val date: Date,
    private val currentdtae: AtomicReference<Date?>,
    private val blackcolor: AtomicReference<Color?>
) {
    @Composable
    operator fun invoke() {
        val painter = painterResource(
            if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival)
        // Uses a strict millisecond comparison, so equal timestamps are not treated as past.
        val foregroundColor = if (date.time < currentdtae.get()!!.time) {
            Color.LightGray  // Use a gray for past dates
        } else {
            blackcolor.get()!!  // Use themed color for current and future dates
        }
        // Both holders must be set before composition, since get()!! throws on null.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(foregroundColor),
            )
    }
}
