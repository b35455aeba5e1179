/*
 * Returns row content that shows the localized "yes" string resource in white, extra bold, in the
 * bundled regular font at the default font size.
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
import com.sky.malayalambible.nonScaledSp

/**
 * This differs from the "no" label only in its string, color and weight. Both lambdas repeat the
 * same font file and size, so a style change meant for both must be made in each.
 */
internal fun MenuScreenMenuscreenClosure5x1x1x1x4(mainActivity: MainActivity): @Composable RowScope.() -> Unit = {
    Text(
        mainActivity.resources.getString(com.sky.malayalambible.R.string.yes),
        color = Color.White,
        fontFamily = FontFamily(Font(com.sky.malayalambible.R.font.regular)),
        fontWeight = FontWeight.ExtraBold,
        fontSize = utils.default_fontSize.nonScaledSp,
    )
}
