/*
 * Composable that shows counter as a whole-number percentage of total, in green text set in the
 * regular font.
 */
package com.sky.malayalambible.view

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

internal class MenuScreenMenuscreenClosure3x1x1x4x2x1x1x1x2x2(
    private val counter: AtomicReference<Int?>,
    private val total: AtomicReference<Int?>,
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(15.dp),
            text = Math.round((counter.get()!! * 100 / total.get()!!).toDouble())
                .toString() + "%",
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            color = Color.Green
        )
    }
}
