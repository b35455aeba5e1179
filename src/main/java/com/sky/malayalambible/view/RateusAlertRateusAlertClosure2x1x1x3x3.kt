/*
 * Shows the label on the rate-us dialog's button. It reads the selected rating index from a
 * MutableState held in an AtomicReference. The value -1 means no rating is chosen, and any other
 * value picks an entry from icons.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

// Button label: the selected rating's text, or the feedback prompt while nothing is selected (-1).
internal class RateusAlertRateusAlertClosure2x1x1x3x3(private val demo: AtomicReference<MutableState<Int>?>,
                               private val icons: List<RateusIcon>) {
    @Composable
    operator fun invoke(thisButton: RowScope) {
        // Reading .value during composition makes the label recompose when the selection changes.
        // The !! throws if the reference holds null. Any index other than -1 must lie within
        // icons, so a value of 2 shows icons[2].textRate.
        if(demo.get()!!.value!=-1) {
            Text(
                text = icons[demo.get()!!.value].textRate,
                color=Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }else{
            // The prompt comes from string resources, so it follows the device locale.
            Text(
                text =stringResource(R.string.feedback),
                color=Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
