/*
 * Shows getCounter as a whole-number percentage of totCoun in green centred text, with padding
 * chosen by utils.APPTYPE.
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
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x2x2(
    private val getCounter: AtomicReference<Int?>,
    private val totCoun: AtomicReference<Int?>,
) {
    @Composable
    operator fun invoke() {
        // The division is integer arithmetic, so the fraction is truncated before round sees it: 7
        // and 9 give 700 / 9 = 77, shown as "77%". A zero totCoun throws ArithmeticException, and
        // a null in either reference throws at the !!.
        Text(
            text = "${Math.round((getCounter.get()!! * 100 / totCoun.get()!!).toDouble())}%",
            modifier = Modifier.padding(if (utils.APPTYPE == 2) 7.dp else 15.dp),
            color = Color.Green,
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
