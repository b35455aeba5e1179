/*
 * Canvas draw lambda that outlines the whole drawing area in white with the given stroke. No
 * corner radius is passed, so the library default applies.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x4x1(private val stroke: Stroke) : Function1<DrawScope, Unit> {
    override fun invoke(canvasScope: DrawScope) {
        canvasScope.drawRoundRect(
            color = Color.White,
            style = stroke
        )
    }
}
