/*
 * Draws the label for one font choice: the text of the textlist entry at the captured index, shown
 * black and centered in that entry's own font so the button previews it.
 */
package com.sky.malayalambible.view.verseeditor

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x4x1x1x1x2(
    private val index: Int,
    private val fontFamilyState: AtomicReference<MutableState<FontFamily>?>,
) {

    @Composable
    operator fun invoke(
        buttonScope: RowScope
    ) {
        // the result of this comparison is not used
        fontFamilyState.get()!!.value == (utils.textlist[index] as utils.Companion.fontsetter).fontStyle
        Text(
            text = (utils.textlist[index] as utils.Companion.fontsetter).text,
            modifier = Modifier.padding(0.dp),
            color= Color.Black,
            fontSize = fontsize.nonScaledSp,
            fontFamily =(utils.textlist[index] as utils.Companion.fontsetter).fontStyle,
            textAlign = TextAlign.Center
        )
    }

}
