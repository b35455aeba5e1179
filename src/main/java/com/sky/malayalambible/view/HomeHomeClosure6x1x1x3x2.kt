/*
 * Draws the label_Close string in black with the regular font and utils.default_fontSize passed
 * through nonScaledSp. Because invoke takes a RowScope, the instance can be called as composable
 * content inside a Row-based slot.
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

internal class HomeHomeClosure6x1x1x3x2(val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = mainActivity.resources.getString(R.string.label_Close),
            color = Color.Black,
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
