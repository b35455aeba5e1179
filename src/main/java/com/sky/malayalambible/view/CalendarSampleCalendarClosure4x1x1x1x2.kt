/*
 * Draws the month label for position index, centred in a full-width box. Its colour comes from
 * comparing festival_year and the month in month against the current year and month, both
 * formatted from now. A label in the past is grey. A label in the current or a later period is
 * white when it matches the first three characters of month, and black otherwise.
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
import com.sky.malayalambible.getNonScaledSp
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure4x1x1x1x2(
    private val monthlist: AtomicReference<List<String>?>,
    private val index: Int,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val current_year_format: SimpleDateFormat,
    private val now: AtomicReference<Long?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val month_number: SimpleDateFormat,
) {
    /**
     * This is composable, so it must be called during composition. It reads festival_year.value
     * and month.value, so a change to either state recomposes the label with its new colour.
     */
    @Composable
    operator fun invoke() {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = monthlist.get()!!.get(index).toString()
                            ,
                        modifier = Modifier.align(alignment = Alignment.Center),
                        color =
                        if (festival_year.get()!!.value <
                            current_year_format.format(now.get())
                                .toInt()
                        )
                            Color.LightGray
                        else
                            if (festival_year.get()!!.value >
                                current_year_format.format(now.get())
                                    .toInt()
                            ) if ((monthlist.get()!!.get(index) ==
                                    month.get()!!.value.substring(0, 3)))
                                Color(android.graphics.Color.parseColor("#FFFFFF"))
                            else Color(android.graphics.Color.parseColor("#000000"))
                        else if (index < month_number.format(now.get())
                                .toInt() - 1
                        ) Color.LightGray
                        else if ((monthlist.get()!!.get(index) ==
                                month.get()!!.value.substring(0, 3))) {
                            Color(android.graphics.Color.parseColor("#FFFFFF"))
                        } else Color(android.graphics.Color.parseColor("#000000")),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
}
