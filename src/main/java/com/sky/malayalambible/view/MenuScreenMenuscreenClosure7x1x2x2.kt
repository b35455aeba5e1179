/*
 * Composable row content that shows one line of white text, read from the activity's string
 * resources and drawn in the regular font resource.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity

class MenuScreenMenuscreenClosure7x1x2x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // The text comes from the activity's resources, so it follows the current locale, and the
        // single-font FontFamily is built again on each recomposition.
        androidx.compose.material.Text(
            text = mainActivity.resources.getString(com.sky.malayalambible.R.string.changebook),
            fontFamily = FontFamily(
                Font(
                    com.sky.malayalambible.R.font.regular
                )
            ),
            color = Color.White
        )
    }
}
