/*
 * Draws the black share label inside a row, using the daily_verse_share string from the activity
 * resources and the bundled regular font.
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
import com.sky.malayalambible.nonScaledSp

class DailyVerseDailyVerseClosure1x3x1x1x1x2x6(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The size comes from the shared utils.fontsizefortoppar value passed through nonScaledSp,
        // not from a fixed sp literal.
        Text(
            text = mainActivity.resources.getString(R.string.daily_verse_share),
            color = Color.Black,
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = utils.fontsizefortoppar.nonScaledSp

        )
    }
}
