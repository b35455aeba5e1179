/*
 * Composable label placed inside a row, showing the daily_verse_copy string from the activity's
 * resources in black regular-font text sized by utils.fontsizefortoppar through getNonScaledSp.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

class DailyVerseDailyVerseClosure1x3x1x1x1x2x2(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // The text is fetched from resources on each recomposition, so it follows the activity's
        // current locale.
        Text(
            mainActivity.resources.getString(R.string.daily_verse_copy),
            color = Color.Black,
            fontSize = getNonScaledSp(
                utils.fontsizefortoppar
            ),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
