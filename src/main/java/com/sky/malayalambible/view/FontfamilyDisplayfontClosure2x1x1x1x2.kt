/*
 * Composable label for one font-list entry. It draws the entry's text in that entry's own
 * fontStyle, so each row previews its font.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.view.utils.Companion.fontsetter
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class FontfamilyDisplayfontClosure2x1x1x1x2(private val textlist: AtomicReference<List<fontsetter>?>, private val index: Int, private val valueGetter: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Both reads of textlist assert non-null and index into the list, so a null reference or
        // an out-of-range index throws. The text is white and centred, with 10dp of padding on top
        // only.
        Text(
            text = textlist.get()!![index].text,
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 10.dp, 0.dp, 0.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = textlist.get()!![index].fontStyle,
        )
    }
}
