/*
 * Composable label for the copy button in a row. It draws the localized copy text in the shared
 * font family at the top-bar size. Unlike the go-to-read label, it sets no colour, so the Text
 * default colour applies.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x2(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(button: RowScope) {

        // The string is looked up in the activity's resources on every composition, so it follows
        // the current configuration's locale.
        val copytextstring  :String
                = mainActivity.  resources.getString(R.string.daily_verse_copy)

        Text(copytextstring,
            fontFamily = fonterFamily.get()!!.value,
            fontSize = utils.fontsizefortoppar.nonScaledSp
        )
    }
}
