/*
 * Composes the text label for the read button: the localized read string in black, at the
 * getNonScaledSp size of utils.fontsizefortoppar. The font is read from the shared MutableState,
 * so the label recomposes when that font changes, and the reference must already be set.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x4(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(
            text = mainActivity.resources.getString(R.string.daily_verse_read),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontFamily = fonterFamily.get()!!.value
        )
    }
}
