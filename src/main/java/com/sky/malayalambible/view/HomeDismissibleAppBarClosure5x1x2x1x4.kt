/*
 * Draws a rounded card whose content comes from a nested closure, after first shrinking the book
 * name font until the text fits. The font size lives in an AtomicReference that is shared by the
 * intrinsics calculator and the card content. The content therefore receives the size the
 * shrinking loop settled on. The dark mode flag, view model, sizing state, coroutine scope and
 * sheet state pass through to the content unchanged.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure5x1x2x1x4(
    private val darkmode: MutableState<Boolean>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val readyToDraw: MutableState<Boolean>,
    private val fontSizeValue: MutableState<Float>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val state: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The size starts at 30 nonScaledSp on every invocation, so shrinking always begins from
        // the same value and never from an earlier result.
        val bookNamefontSizer = AtomicReference<TextUnit?>(30.nonScaledSp)
        val calculateIntrinsics =
            HomeDismissibleAppBarCalculateIntrinsicsClosure5x1x2x1x4x1(
                vm,
                booknum,
                bookNamefontSizer
            )
        // The calculator is built once around the shared reference, so calling it again after the
        // reference changes measures the text at the new size.
        var textLayoutResult = calculateIntrinsics()
        // Shrink the book name font until it fits within 200sp
        with(LocalDensity.current) {
            // The limit is converted to pixels with the current density, which puts it in the same
            // unit as maxIntrinsicWidth.
            while (textLayoutResult.maxIntrinsicWidth > 200.nonScaledSp.toPx()) {
                // Each pass cuts the size by ten percent: 30 becomes 27, then 24.3, then 21.87.
                // The loop stops at the first size whose maximum intrinsic width is at or below
                // the limit.
                bookNamefontSizer.set(bookNamefontSizer.get()!! * 0.9f)
                textLayoutResult = calculateIntrinsics()
            }
        }
        // In dark mode the background uses the first color string and in light mode the second.
        // The card wraps its width to its content, is fixed at 45dp tall, and passes its content
        // the same font reference that was just shrunk.
        Card(
            modifier = Modifier
                .background(
                    Color(
                        AndroidColor.parseColor(
                            if (darkmode.value) {
                                "#C0C3CA"
                            } else {
                                "#5287FF"
                            }
                        )
                    )
                )
                .wrapContentWidth()
                .height(45.dp),
            shape = RoundedCornerShape(10.dp),
            content = { HomeDismissibleAppBarClosure5x1x2x1x4x2(
                darkmode,
                vm,
                booknum,
                bookNamefontSizer,
                readyToDraw,
                fontSizeValue,
                fontSizeRange,
                state,
                coroutineScope,
                booknames
            )() }
        )
    }
}
