/*
 * Composable row content that shows the read-chapter string resource as white text, with its size
 * taken from getNonScaledSp applied to the app's default font size.
 */
package com.sky.malayalambible

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sky.malayalambible.view.utils

internal class MainActivityDailyversealertClosure6x1x1x4x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            mainActivity.getString(R.string.read_Chapter),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize)
        )
    }
}
