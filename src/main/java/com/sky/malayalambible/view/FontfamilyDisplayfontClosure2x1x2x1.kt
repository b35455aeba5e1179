/*
 * Lays out two equally weighted cards that each show one font option, with the choice tracked
 * through a shared integer state. The AtomicReference holds the MutableState<Int> whose value 1 or
 * 2 marks the chosen card. Click handling and card content are handed to separate closure objects
 * that receive the same reference, and the content objects also get the font family state. Because
 * the state's value is read while composing, a change to it recomposes this row and moves the
 * highlight.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference

// Two font preview cards side by side; the selected one gets a blue border.
internal class FontfamilyDisplayfontClosure2x1x2x1(
    private val fontChecker: AtomicReference<MutableState<Int>?>,
    private val fontFamily: MutableState<FontFamily>,
) {

    /**
     * Operator invoke lets callers compose this like a function call, as done with the content
     * closures below. fontChecker must already hold a state, since get()!! throws
     * NullPointerException on null.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(5.dp)
                    .clickable(onClick = FontfamilyDisplayfontClosure2x1x2x1x1x1(fontChecker))
                    .fillMaxHeight(),
                backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                border = BorderStroke(
                    2.dp,
                    if (fontChecker.get()!!.value == 1) Color.Blue
                        else Color(android.graphics.Color.parseColor("#87c15d"))
                ),
                content = { FontfamilyDisplayfontClosure2x1x2x1x1x2(fontChecker, fontFamily)() }
            )
            // Mirrors the first card but is highlighted when the value is 2; any other value, such
            // as 0, leaves both outlines the background colour.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(5.dp)
                    .clickable(onClick = FontfamilyDisplayfontClosure2x1x2x1x1x3(fontChecker))
                    .fillMaxHeight(),
                backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                border = BorderStroke(
                    2.dp,
                    if (fontChecker.get()!!.value == 2) Color.Blue
                    else Color(android.graphics.Color.parseColor("#87c15d"))
                ),
                content = { FontfamilyDisplayfontClosure2x1x2x1x1x4(fontChecker, fonterFamily = fontFamily)() }
            )
        }
    }

}
