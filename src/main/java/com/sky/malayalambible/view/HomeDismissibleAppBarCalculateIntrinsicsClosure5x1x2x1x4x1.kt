/*
 * Builds text-layout intrinsics for the current book name so its width can be measured without
 * drawing it. The book name comes from the view model and the selected book number. The font size
 * is read from a shared reference. All three are read each time invoke runs, so it reflects
 * whatever they hold then. Both references must be set first, since the !! reads throw a
 * NullPointerException on null.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The reference holders are captured rather than their values, so a later set on either reference
 * is picked up on the next call.
 */
internal class HomeDismissibleAppBarCalculateIntrinsicsClosure5x1x2x1x4x1(private val vm: AtomicReference<BibleViewModel?>, private val booknum: MutableState<Int>, private val shrunkFontSize: AtomicReference<TextUnit?>) {
    // Measures the book title with the same style as the title chip.
    @Composable
    operator fun invoke(): ParagraphIntrinsics {
        // The text keeps the same leading and trailing spaces and style values as the displayed
        // chip. That makes the measured width match what is drawn. Composition locals supply the
        // density and a font resolver built from the current context.
        return ParagraphIntrinsics(
            text = " " + vm.get()!!.getBookname(booknum.value) + " ",
            style =
            TextStyle(
                fontSize = shrunkFontSize.get()!!,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 80.nonScaledSp,
                textAlign = TextAlign.Center,
                fontFamily =
                FontFamily(
                    Font(R.font.regular),
                ),
            ),
            density = LocalDensity.current,
            fontFamilyResolver = createFontFamilyResolver(LocalContext.current),
        )
    }
}
