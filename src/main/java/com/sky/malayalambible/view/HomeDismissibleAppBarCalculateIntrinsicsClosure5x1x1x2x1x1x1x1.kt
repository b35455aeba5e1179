/*
 * Builds, during composition, the text measurement for the current book title so a caller can read
 * its intrinsic widths at a chosen font size. The view model and font size are read from shared
 * atomic references on each call, and the book number from observable state, so each result
 * reflects their latest values.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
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
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Both atomic references are dereferenced with !!, so they must be set before invoke runs or it
 * throws.
 */
class HomeDismissibleAppBarCalculateIntrinsicsClosure5x1x1x2x1x1x1x1(private val vm: AtomicReference<BibleViewModel?> , private val booknum: MutableState<Int> , private val shrunkFontSize: AtomicReference<TextUnit?> ) {
    @Composable
    operator fun invoke(): ParagraphIntrinsics {
        // Measures the padded book title at the current shrunk font size
        val BookTitle: String = " " + vm.get()!!.getBookname(
            bookNum = booknum.value
        )  + " "

        // Only the font size comes from the shared reference, while weight, alignment, line height
        // and font are fixed, so measurements taken at different sizes differ only by size.
        val BookTitleStyle: TextStyle = TextStyle(
            fontSize = shrunkFontSize.get()!! ,
            fontWeight = FontWeight.SemiBold ,
            textAlign = TextAlign.Center ,
            lineHeight = 80.nonScaledSp ,
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
        // A new font family resolver is created from the current context on every call.
        return ParagraphIntrinsics(text = BookTitle, style = BookTitleStyle, density = LocalDensity.current, fontFamilyResolver = createFontFamilyResolver(LocalContext.current))
    }
}
