/*
 * Draws the content, then a red underline across its full width.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

object UnderlineDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {

        with(drawScope) {
                        // Content is drawn first so the line paints on top of it.
                        drawContent()

                        val underlineOffset =
                            2.dp.toPx()

                        // At 2 px per dp the stroke is 4 px, so a 40 px-high box gives y = 10 + 16
                        // = 26 px.
                        val y = size.height / 4 + 4 * underlineOffset

                        drawLine(
                            color = Color.Red,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = underlineOffset
                        )
                    }



    }
}
