/*
 * Returns row content that shows the localized "no" string resource in light gray, in the bundled
 * regular font at the default font size.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.nonScaledSp

/**
 * The string is read through the activity's resources on each composition, so it follows the
 * activity's current locale.
 */
internal fun MenuScreenMenuscreenClosure5x1x1x1x2(mainActivity: MainActivity): @Composable RowScope.() -> Unit = {
    Text(
        mainActivity.resources.getString(com.sky.malayalambible.R.string.no),
        color = Color.LightGray,
        fontFamily = FontFamily(Font(com.sky.malayalambible.R.font.regular)),
        fontSize = utils.default_fontSize.nonScaledSp,
    )
}
