/*
 * Draws a centred column that fills the space it is given, with an indeterminate spinner above a
 * label read from the activity's string resources; calling the instance inside a composable scope
 * emits this content.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class ShareBottomSheetShareBottomSheetClosure5x1(
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        // fillMaxSize together with centred arrangement and alignment places the spinner and label
        // in the middle of the caller's space, both vertically and horizontally.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()

            Text(
                text = mainActivity.resources.getString(R.string.loading),
                fontFamily = FontFamily(Font(R.font.regular)),
                fontSize = getNonScaledSp(utils.default_fontSize)
            )
        }
    }
}
