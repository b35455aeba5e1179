/*
 * Builds a one-weight font family from the bundled R.font.regular resource. It makes that family
 * the default for every text style in the Typography that BibleZTheme applies.
 */
package com.sky.malayalambible.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R

val MyCustomFont = FontFamily(
    Font(R.font.regular) // Regular variation
)


val Typography = Typography(
    defaultFontFamily = MyCustomFont
)
