/*
 * Draws the festival icon for one date, choosing the drawable by utils.APPTYPE. The tint is light
 * grey when the date lies before the date held in currentdtae and black otherwise.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.sky.malayalambible.R
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

class CalendarSampleCalendarClosure2x2x1x3x1x3x2(private val date: Date, private val currentdtae: AtomicReference<Date?>) {
    @Composable
    operator fun invoke(){
        // The check compares milliseconds, so a date earlier in the same day than currentdtae
        // already counts as past. currentdtae must be set before composition, or get()!! throws.
        Image(
                        painter = painterResource(if(utils.APPTYPE == 2){R.drawable.quran_festival}else{R.drawable.festival}),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            if(date.time<currentdtae.get()!!.time)Color.LightGray else Color.Black
                        ),
                    )

    }
}
