/*
 * Composable label for a go-to-read button, placed in a row scope such as a button's content. It
 * shows the gotoread string in white at the non-scaled size held in utils. It reads the font state
 * during composition, so the label recomposes when that font changes. It throws if the font holder
 * is empty.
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
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x3x1x2(private val mainActivity: MainActivity, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(
            text = mainActivity.resources.getString(R.string.gotoread),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = fonterFamily.get()!!.value
        )
    }
}
