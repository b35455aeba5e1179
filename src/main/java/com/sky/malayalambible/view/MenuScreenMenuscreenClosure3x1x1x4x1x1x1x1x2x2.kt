/*
 * Shows a green percentage label for getcounter out of totCoun, read from two atomic references
 * that must both be non-null when it composes.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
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
import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x2x2(val getcounter:AtomicReference<Int?>,val totCoun:AtomicReference<Int?>) {
    @Composable
    operator fun invoke() {
        androidx.compose.material.Text(
            text = "${Math.round(((getcounter.get()!! * 100) / totCoun.get()!!).toDouble())}%" ,
            fontFamily = FontFamily(
                Font(R.font.regular, weight = FontWeight.Normal)
            ),
            fontSize = getNonScaledSp(utils.default_fontSize),
            textAlign = TextAlign.Center,
            color=Color.Green,
            modifier = Modifier.padding(if(utils.APPTYPE==2) 7.dp else 15.dp)

        )
    }

}
