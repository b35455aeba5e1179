/*
 * Draws a calendar header row with two rounded grey chips, showing the current month on the left
 * and the year on the right. Both labels are read from MutableState values held in Ref.ObjectRef
 * boxes. Because of that, a later write to month or festivalYear, such as the one ShiftMonthAction
 * makes, redraws the header. Tapping either chip passes the shared popup2 and popup states to a
 * click action object.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import kotlin.jvm.internal.Ref

/**
 * The four holders are shared with the caller and the action objects, so a write through any of
 * them reaches every reader of the same MutableState.
 */
internal class CalendarHeaderContent(
    private val month: Ref.ObjectRef<MutableState<String>>,
    private val popup2: Ref.ObjectRef<MutableState<String>>,
    private val popup: Ref.ObjectRef<MutableState<Boolean>>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) {
    /**
     * As an operator invoke, a built instance is called like a composable function.
     */
    @Composable
    operator fun invoke() {
        // SpaceEvenly with fillMaxSize puts equal gaps around the month chip, the spacer and the
        // year chip across the full width.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(color = Color(AndroidColor.parseColor("#F3F3F3")))
            ) {
                // The surrounding spaces widen the label inside its chip, and a tap runs
                // SetMonthPopupAction with the same popup2 and popup holders.
                Text(
                    text = " ${month.element.value} ",
                    modifier = Modifier
                        .padding(all = 5.dp)
                        .align(
                            alignment = Alignment.Center
                        )
                        .background(color = Color(AndroidColor.parseColor("#F3F3F3")))
                        .clickable(
                            enabled = true,
                            onClick = SetMonthPopupAction(popup2, popup)
                        ),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
            // With 5 dp of padding on every side, the spacer is 10 dp wide.
            Spacer(modifier = Modifier.padding(all = 5.dp))
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(color = Color(AndroidColor.parseColor("#F3F3F3")))
            ) {
                // A tap here runs SetYearPopupAction, which sets popup2 to "YearOn" and popup to
                // true.
                Text(
                    text = " ${festivalYear.element.value} ",
                    modifier = Modifier
                        .padding(all = 5.dp)
                        .align(
                            alignment = Alignment.Center
                        )
                        .clickable(
                            enabled = true,
                            onClick = SetYearPopupAction(popup2, popup)
                        ),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
