/*
 * Composable label for the chooser's cancel entry: centered regular-font text with 11dp top
 * padding, drawn in white instead of the black used by the option labels.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x6(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        // The string is resolved through mainActivity on every recomposition rather than held in a
        // field.
        val text = mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel)
        val font = FontFamily(Font(R.font.regular))

        Text(
            text = text,
            modifier = Modifier.padding(top = 11.dp),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = font,
            textAlign = TextAlign.Center,

            )
    }
}
