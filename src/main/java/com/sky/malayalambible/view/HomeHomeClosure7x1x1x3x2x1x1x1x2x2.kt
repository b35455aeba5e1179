/*
 * Shows, as green text, one shared counter taken as a percentage of another.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure7x1x1x3x2x1x1x1x2x2(private val getcounter: AtomicReference<Int?>, private val totCoun: AtomicReference<Int?>) {
    @Composable
    operator fun invoke() {
        // The integer division runs before Math.round, so the fraction is already truncated: 7 and
        // 9 give 700 / 9 = 77, shown as "77%", and a zero total throws ArithmeticException.
        Text(
            text = (Math.round((getcounter.get()!! * 100/totCoun.get()!!).toDouble())).toString() + "%",
            textAlign = TextAlign.Center,
            color = Color.Green,
            modifier = Modifier.padding(15.dp)
        )
    }
}
