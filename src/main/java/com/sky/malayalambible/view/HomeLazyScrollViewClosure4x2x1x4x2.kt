/*
 * Draws a full-screen column filled with the colour held in theme, with one line of centred white
 * text that labels an item by its position. Callers build the class with the two states and the
 * index, then call invoke inside composition. Both MutableState values are read during
 * composition, so a change to either one recomposes it.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.toColorInt
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class HomeLazyScrollViewClosure4x2x1x4x2(private val darkmode: MutableState<Boolean>, private val theme: MutableState<String>, private val index: Int) {

    @Composable
    operator fun invoke() {
            // The dark mode state is read but does not change the background colour
            darkmode.value
            // toColorInt parses the theme string and throws IllegalArgumentException if Android
            // cannot read it as a colour.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(Color(theme.value.toColorInt())),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // index is zero-based, so index 0 shows the label followed by 1.
                Text(
                    text = stringResource(R.string.label_verse) + " " + (index + 1),
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.size16),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }

    }
}
