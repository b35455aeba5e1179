/*
 * Builds the app's Material color palettes and provides BibleZTheme. BibleZTheme wraps composable
 * content in MaterialTheme with a palette, the Typography from TypeKt and the Shapes from ShapeKt.
 */
package com.sky.malayalambible.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColors(

    primary = Teal200,
    primaryVariant =  Teal200,
    secondary = Teal200,
    background =Color(android.graphics.Color.parseColor("#454545")),
    onPrimary = Color.Black, // Change color for body text on primary background
    onSecondary = Color.Black, // Change color for body text on secondary background

)

private val LightColorPalette = lightColors(

    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200,
    background = Color(android.graphics.Color.parseColor("#f6f6f6")),
    onPrimary = Color.Black,
    onSecondary = Color.Black


)

/**
 * darkTheme defaults to the system dark-mode setting read during composition, and callers can
 * override it.
 */
@Composable
fun BibleZTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),

    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        LightColorPalette
    } else {
        LightColorPalette
    }


    // All composables inside content read these colors, fonts and shapes through MaterialTheme.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
