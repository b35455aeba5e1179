/*
 * Draws a full-screen placeholder that shows the verse label followed by a one-based number,
 * centred on a background colour parsed from the theme string. It runs as a composable, so reading
 * theme.value makes it recompose whenever the theme state changes.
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

import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class HomeLazyScrollViewClosure4x2x1x7x2(
    private val darkmode: MutableState<Boolean>,
    private val theme: MutableState<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // read so this content recomposes when dark mode changes
        darkmode.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color(
                        android.graphics.Color.parseColor(
                            (theme.value)
                        )
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "${stringResource(id = R.string.label_verse)} ${index + 1}",
                modifier = Modifier,
                color = Color.White,
                fontSize = getNonScaledSp(utils.size16),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
            )
        }
    }
}
