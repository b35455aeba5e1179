/*
 * Draws the search field's placeholder: the localized placeholder string in black at size 20,
 * using nonScaledSp.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

class ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x3(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<FontFamily?>,
) {
    @Composable
    operator fun invoke() {
        // The font is read from the AtomicReference on every composition. If it holds null, Text
        // uses the font family from its style.
        Text(
            mainActivity.resources.getString(R.string.placeholder),
            fontFamily = fonterFamily.get(),
            color = Color.Black,
            fontSize = 20.nonScaledSp
        )
    }
}
