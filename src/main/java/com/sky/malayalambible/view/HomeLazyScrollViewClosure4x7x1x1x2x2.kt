/*
 * Draws the dismiss label in bold white text in the app's regular font, sized from
 * utils.fontsizefortoppar through getNonScaledSp.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class HomeLazyScrollViewClosure4x7x1x1x2x2(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The label is read from the activity's resources on each composition, so it follows the
        // current locale.
        Text(
            text = mainActivity.resources.getString(R.string.dismiss),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(
                Font(R.font.regular))
        )
    }
}
