/*
 * Draws the selected book's name as a clickable title inside a box and passes the tap to a second
 * closure. The class captures the shared view model reference, the book number, font-size and
 * sheet state once, and each composition reads them. darkmode only picks the background colour
 * here and is not passed on to the click handler.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Each state holder is kept by reference, so writes made elsewhere to booknum or darkmode
 * recompose the title that reads them.
 */
internal class HomeDismissibleAppBarClosure5x1x2x2x2(
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val darkmode: MutableState<Boolean>,
    private val readyToDraw: MutableState<Boolean>,
    private val fontSizeValue: MutableState<Float>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val state: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(p1: BoxScope) {
            // vm must already hold a view model when this composes, because the !! throws
            // otherwise. The name is looked up from booknum's current value and padded with one
            // space on each side; for example, booknum 1 shows getBookname(1) between two spaces.
            Text(modifier = Modifier.background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#C0C3CA"
            else "#5287FF")))
                .clickable(onClick = HomeDismissibleAppBarClosure5x1x2x2x2x1(vm,booknum,readyToDraw,fontSizeValue,fontSizeRange,state,coroutineScope,booknames)),
                                                   style = TextStyle(color = Color.White, fontSize =
                                                   getNonScaledSp(utils.textcontent), fontWeight = FontWeight.SemiBold,fontFamily = FontFamily(Font
                                                   (R.font.regular)),
                                                   textAlign = TextAlign.Center,
                                                   lineHeight = getNonScaledSp(80)),
                                                   text = " " + vm.get()!!.getBookname(booknum.value) + " "
            )
    }
}
