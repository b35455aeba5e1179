/*
 * Shows done as a green whole-number percentage of total. Both references must hold values, since
 * each is read with !!.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x2x2(
    private val done: AtomicReference<Int?>,
    private val total: AtomicReference<Int?>,
) {

    @Composable
    operator fun invoke() {
        // With done 2 and total 3, 2 * 100 / 3 gives 66 in Int arithmetic, so Math.round receives
        // 66.0 and the text is 66%; the fraction is already gone before rounding.
        Text(
            modifier = Modifier.padding(15.dp),
            // integer percentage, divided before rounding
            text = Math.round((done.get()!! * 100 / total.get()!!).toDouble()).toString() + "%",
            color = Color.Green,
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
