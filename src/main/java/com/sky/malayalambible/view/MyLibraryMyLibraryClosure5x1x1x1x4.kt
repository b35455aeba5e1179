/*
 * Composable row content that shows the localized yes string in white extra-bold text, in the font
 * family held by the shared state.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure5x1x1x1x4(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // White extra-bold text sets this label apart from the gray no label drawn by
        // MyLibraryMyLibraryClosure5x1x1x1x2.
        Text(
            mainActivity.resources.getString(R.string.yes),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fonterFamily.get()!!.value
        )
    }
}
