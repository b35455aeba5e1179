/*
 * Draws the centred "Font Family" label for the left tab. The label is blue while the shared
 * fontChecker holds 1 and white for any other value.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class FontfamilyDisplayfontClosure2x1x2x1x1x2(
    private val fontChecker: AtomicReference<MutableState<Int>?>,
    private val fonterFamily: MutableState<FontFamily>
) {
    /**
     * Both fontChecker's state and fonterFamily.value are read inside this composable. A tab click
     * or a change of font family therefore redraws the label. fontChecker must already hold a
     * non-null state, or the !! throws.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = "Font Family",
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            color = if (fontChecker.get()!!.value == 1) Color.Blue else Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = fonterFamily.value,
            textAlign = TextAlign.Center
        )
    }
}
