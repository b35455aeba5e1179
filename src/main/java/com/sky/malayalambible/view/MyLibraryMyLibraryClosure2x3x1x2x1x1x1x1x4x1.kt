/*
 * Draw callback that outlines the whole draw area in white, using the given stroke for line width
 * and style; no corner radius is passed, so the library default applies.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x4x1(
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {

        canvas.drawRoundRect(
            color = Color.White,
            style = stroke
        )
    }

}
