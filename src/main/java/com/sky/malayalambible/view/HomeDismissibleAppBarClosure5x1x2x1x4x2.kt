/*
 * Draws the selected book's name as a tappable chip whose colours follow the dark-mode flag and
 * whose text uses a shared shrunk font size. A tap does three things. For long names it first
 * resets two font-fit states to start again from the largest size. It then flips a shared boolean.
 * Finally it opens a modal bottom sheet from a coroutine. All MutableStates are owned by the
 * caller and written here. The vm, shrunkFontSize and fontSizeRange references must be non-null
 * whenever they are read.
 */
package com.sky.malayalambible.view

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetState belongs to the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure5x1x2x1x4x2(private val darkmode: MutableState<Boolean>, private val vm: AtomicReference<BibleViewModel?>, private val booknum: MutableState<Int>, private val shrunkFontSize: AtomicReference<TextUnit?>, private val readyToDraw: MutableState<Boolean>, private val fontSizeValue: MutableState<Float>, private val fontSizeRange: AtomicReference<FontSizeRange?>, private val state: MutableState<Boolean>, private val coroutineScope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) {
    // Book title chip; tapping it toggles the state and expands the book list sheet.
    @Composable
    operator fun invoke() {
        // The clip comes after the background in the chain, so its rounded shape applies to the
        // child content rather than to this fill.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    color =
                    androidx.compose.ui.graphics.Color(
                        Color.parseColor(
                            if (darkmode.value) {
                                "#C0C3CA"
                            } else {
                                "#5287FF"
                            },
                        ),
                    ),
                )
                .clip(RoundedCornerShape(10.dp)),
        ) {
            // The name is padded with one space on each side, matching the string the intrinsics
            // measure. The text carries the same background colour as the box.
            Text(
                text = " " + vm.get()!!.getBookname(booknum.value) + " ",

                modifier = Modifier.align(Alignment.Center).background(
                    color =
                    androidx.compose.ui.graphics.Color(
                        Color.parseColor(
                            if (darkmode.value) {
                                "#C0C3CA"
                            } else {
                                "#5287FF"
                            },
                        ),
                    ),
                ).clickable {
                    // The 20-character threshold counts the unpadded name. For example, a
                    // 22-character name triggers the reset below, while a 19-character one does
                    // not.
                    if (vm.get()!!.getBookname(booknum.value).length >= 20) {
                        readyToDraw.value = false

                        // The new size is the maximum of fontSizeRange, which is dereferenced with
                        // !!, so the range must be set whenever a long name is tapped.
                        fontSizeValue.value = fontSizeRange.get()!!.max.value
                    }
                    // Each tap inverts the flag, so two taps return it to its starting value.
                    state.value = !state.value
                    // show() is a suspend function, so it runs in a coroutine on the supplied
                    // scope. The click handler returns at once, with the state changes above
                    // already applied.
                    coroutineScope.launch {
                        bottomSheetState.show()
                    }
                },
                style =
                TextStyle(
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = shrunkFontSize.get()!!,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 80.nonScaledSp,
                    fontFamily =
                    FontFamily(
                        Font(R.font.regular),
                    ),
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
