/*
 * Composable label for the read action, shown in a row: it fetches the read caption from the
 * activity's resources and renders it in the shared font family at the shared top-bar font size.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x4(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val text = mainActivity.resources.getString(R.string.daily_verse_read)
        // Reading the state's value makes the label recompose when the font changes; the
        // AtomicReference must already hold a state or !! throws.
        val fontFamily = fonterFamily.get()!!.value
        val fontSize = getNonScaledSp(utils.fontsizefortoppar)
        Text(
            text,
            fontSize = fontSize,
            fontFamily = fontFamily
        )
    }

}
