/*
 * Renders a horizontal pair of a refresh icon and a text label, both in the fer colour, and
 * fetches the label string from the held MainActivity's resources each time invoke composes.
 */
package com.sky.malayalambible.view.Image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.utils

// Content of the retry OutlinedButton: refresh icon followed by the localized "Retry" label.
internal class ImagecategoryQuotesClosure1x2x2x5x1x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(Modifier) {
            // The 4.dp end padding on the icon is the only gap between icon and label, since the
            // Row sets no spacing of its own.
            Icon(
                painter = painterResource(
                    id = R.drawable.refresh
                ),
                "",
                Modifier.padding(end = 4.dp),
                tint = fer
            )

            // The string is read through mainActivity rather than the composition's context, so
            // the class must be built with the activity whose resources should supply the text.
            val str = mainActivity.resources.getString(R.string.feedbace_Retry)
            val fonArray = utils.default_fontSize.nonScaledSp
            Text(
                text = str,
                fontFamily = FontFamily(Font(R.font.regular)),
                color = fer, fontSize = fonArray
            )
        }
    }

}
