/*
 * Declares the app's shared Compose colors as ARGB hex literals. The top two hex digits are alpha,
 * so 0xFF means fully opaque. It also builds Material dark and light palettes for use within this
 * file.
 */
package com.sky.malayalambible.ui.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val back= Color(0xFFE1E7E7)
val back2= Color(0xFFECEEEE)
val topbar = Color(0xFF0000FF)
val one = Color(0xFFF3E2D1)
val two = Color(0xFFCCE5EB)
val three = Color(0xFFE3D5F2)
val four = Color(0xFFFBF8CC)
val five = Color(0xFFFBECEC)
val six = Color(0xFFC3D1B2)
val seven = Color(0xFFE941BF)
val eight = Color(0xFFE99841)
val nine = Color(0xFFE9CD41)
val ten = Color(0xFFE97141)
val not = Color(0xFFA566EC)
val grey = Color(0xFF404040)
val lg = Color(0xFFBCFCBE)
val Lightgreen = Color(0xFF3F9C42)
val bluer = Color(0xFF4C5ED6)
val grayer = Color(0xFFDFE3FC)
val check_back = Color(0xFF9DABFC)
val taprow = Color(0xFF5BB6FF)
val fer =Color(0xFF2296F3)
/**
 * Alpha here is 0x73, which is 115 out of 255, so this color is about 45% opaque and lets what
 * lies beneath show through.
 */
val shadow  = Color(0x73888787)
val set = Color(0xFFFFF1C5)
val dropdowncolor = Color(0xFFE0E0DE)

/**
 * This is private to this file, so it is a separate value from the same-named palette in ThemeKt.
 */
private val DarkColorPalette = darkColors(
    primary = Teal200,
    primaryVariant = Teal200,
    secondary = Teal200,
    onPrimary = Color.White,
    onSecondary = Color.White
)

/**
 * The primary color is set to Purple500, a darker variant to Purple700, and the accent to Teal200.
 */
private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200,
    onPrimary = Color.White,
    onSecondary = Color.Black
)
