/*
 * Composable row content that shows the choose_audio_texttospeech_cancel string in the regular
 * font at utils.default_fontSize, converted with nonScaledSp.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

/**
 * The activity is held only so its resources can supply the label text.
 */
internal class WallpaperDownloadBottomSheetClosure1x2x2(private val mainActivity: MainActivity) {
    /**
     * The string is looked up again on each composition of this call, so it follows the activity's
     * current resources.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = mainActivity.getResources()
                .getString(R.string.choose_audio_texttospeech_cancel),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
