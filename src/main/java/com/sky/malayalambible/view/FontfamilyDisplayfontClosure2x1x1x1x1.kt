/*
 * Click handler for one font-list entry. It stores the entry's name under utils.fontis through
 * utils.sharedHelper, then reads that name back into valueGetter. It then sets fonterFamily to the
 * matching bundled font, so any composable reading either state redraws with the new choice.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.view.utils.Companion.fontsetter
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference

/**
 * textlist must hold a non-null list, and index must be a valid position in it, or invoke throws.
 */
internal class FontfamilyDisplayfontClosure2x1x1x1x1(private val mainActivity: MainActivity, private val textlist: AtomicReference<List<fontsetter>?>, private val index: Int, private val valueGetter: MutableState<String>, private val fonterFamily: MutableState<FontFamily>)
    :() -> Unit{
    override fun invoke() {
        utils.sharedHelper.putString(
            mainActivity,
            utils.fontis,
            textlist.get()!![index].text
        )
        // The state takes whatever the helper returns for the key, not the list text directly. A
        // null result throws here.
        valueGetter.value = utils.sharedHelper.getString(
            mainActivity,
            utils.fontis
        )!!
        // Names match exactly and case-sensitively. For example, "Athelas" selects athelasregular,
        // while any unlisted or differently cased name falls through to gillsansmedium.
        if (valueGetter.value == "Kohinoordevanagar") {
            fonterFamily.value =
                FontFamily(Font(R.font.kohinoordevanagariregular))
        } else if (valueGetter.value == "Euphemia") {
            fonterFamily.value = FontFamily(Font(R.font.regular))
        } else if (valueGetter.value == "Athelas") {
            fonterFamily.value = FontFamily(Font(R.font.athelasregular))
        } else if (valueGetter.value == "PlayfairDisplay") {
            fonterFamily.value =
                FontFamily(Font(R.font.playfairdisplayregular))
        } else if (valueGetter.value == "OpenSans") {
            fonterFamily.value = FontFamily(Font(R.font.opensans))
        } else if (valueGetter.value == "AmericanTypewriter") {
            fonterFamily.value =
                FontFamily(Font(R.font.americantypewriterregular))
        } else if (valueGetter.value == "FlamaSemicondensed") {
            fonterFamily.value =
                FontFamily(Font(R.font.flamasemicondensed))
        } else {
            fonterFamily.value = FontFamily(Font(R.font.gillsansmedium))
        }
    }
}
