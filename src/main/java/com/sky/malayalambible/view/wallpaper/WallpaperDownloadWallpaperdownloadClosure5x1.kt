/*
 * Builds a composable lambda that centres a spinner above the localized saving label and fills all
 * available space.
 */
package com.sky.malayalambible.view.wallpaper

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
import com.sky.malayalambible.view.utils

internal fun WallpaperDownloadWallpaperdownloadClosure5x1(
    mainActivity: MainActivity,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Called with no progress value, the indicator is indeterminate and keeps spinning until
        // it leaves the composition.
        CircularProgressIndicator()
        // The label text comes from R.string.saving, its size from utils.default_fontSize passed
        // through getNonScaledSp, and its font from R.font.regular.
        Text(
            mainActivity.getResources()
                .getString(R.string.saving), fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )

    }
}
