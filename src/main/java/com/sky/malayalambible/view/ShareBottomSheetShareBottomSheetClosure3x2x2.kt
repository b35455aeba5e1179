/*
 * Composable content for a cancel button that shows the app's localized cancel string in white, in
 * the bundled regular font.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

internal class ShareBottomSheetShareBottomSheetClosure3x2x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(button: RowScope) {
        // The size comes from the shared font setting, converted through nonScaledSp.
        Text(text = mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel), color = Color.White, fontSize = utils.font.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))
    }
}
