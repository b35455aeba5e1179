/*
 * Composable label that shows the word Copy in black at utils.fontsizefortoppar through
 * nonScaledSp, in the shared font family. fontFamily is read with !!, so it must be set before
 * composing.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x2(
    private val fontFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = "Copy",
            color = Color.Black,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = fontFamily.get()!!.value
        )
    }
}
