/*
 * Draws, inside a row, the current book name as white text followed by a white drop-down arrow
 * icon. Both the name and the font are read from state held in atomic references, so a change to
 * either state recomposes this row with the new value.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x1x2x2(
    private val book: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(row: RowScope) {
        // Both references must already hold a state before this runs; a null in either one throws
        // here.
        val text = book.get()!!.value
        val fontFamily = fonterFamily.get()!!.value
        val fontSize = getNonScaledSp(utils.fontsizefortoppar)
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize,
            fontFamily = fontFamily
        )
        val imageVector = Icons.Filled.ArrowDropDown
        val modifier = Modifier
        val tint = Color.White
        // The icon has no content description, so accessibility services read only the text beside
        // it.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }
}
