/*
 * Shows the text of string resource daily_verse_share as Text in the shared font family. Its size
 * comes from getNonScaledSp(utils.fontsizefortoppar). The RowScope receiver is what a Row content
 * slot expects, and the body never touches it.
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

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x6(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val versestr4 = mainActivity.resources
            .getString(R.string.daily_verse_share)
        // get()!! fails with NullPointerException when no font state has been stored. Reading the
        // value during composition makes the label redraw when the font changes.
        val versefont4 = fonterFamily.get()!!.value
        Text(
            text = versestr4, fontSize = getNonScaledSp(
                utils.fontsizefortoppar
            ), fontFamily = versefont4
        )
    }
}
