/*
 * Draws a row's content: the current book title in white with the shared font family, followed by
 * a white drop-down arrow icon.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x1x2x2(
    private val book: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // Both atomic references are dereferenced with !!, so each must already hold a state
        // before this runs. Reading their values lets the row recompose when the title or font
        // changes.
        Text(
            text = book.get()!!.value,
            color = Color.White,
            fontFamily = fonterFamily.get()!!.value,
            fontSize = utils.fontsizefortoppar.nonScaledSp
        )
        // The icon has a null content description, so accessibility services treat it as
        // decorative.
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            tint = Color.White,
        )
    }
}
