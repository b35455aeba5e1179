/*
 * Click handler that applies the font of the textlist entry at its captured index to the shared
 * font state.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x4x1x1x1x1(
    private val fontFamilyState: AtomicReference<MutableState<FontFamily>?>,
    private val index: Int
)
: Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if that entry is not a fontsetter.
        fontFamilyState.get()!!.value = (utils.textlist[index] as utils.Companion.fontsetter).fontStyle
    }

}
