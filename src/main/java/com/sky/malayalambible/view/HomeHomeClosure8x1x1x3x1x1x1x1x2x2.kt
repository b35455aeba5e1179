/*
 * Draws a green percentage label for getcounter out of tot_coun, with padding of 7 dp when
 * utils.APPTYPE is 2 and 15 dp otherwise.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure8x1x1x3x1x1x1x1x2x2(
    private val getcounter: AtomicReference<Int?>,
    private val tot_coun: AtomicReference<Int?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = Math.round(
                ((getcounter.get()!! * 100) /
                        tot_coun.get()!!)
                    .toDouble()
            ).toString() + "%",
            modifier = Modifier.padding(
                if (utils.APPTYPE == 2) 7.dp else 15.dp
            ), color = Color.Green,
            fontFamily = fonterFamily.get()!!.value,
            textAlign = TextAlign.Center
        )
    }
}
