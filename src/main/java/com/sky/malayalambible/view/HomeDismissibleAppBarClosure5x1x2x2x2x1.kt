/*
 * A click handler, written as a plain function object, that opens the book names bottom sheet.
 * When the current book name is long, it first resets the font sizing state.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure5x1x2x2x2x1(
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val readyToDraw: MutableState<Boolean>,
    private val fontSizeValue: MutableState<Float>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val state: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // A name of 20 or more characters sets readyToDraw to false and puts fontSizeValue back at
        // the maximum of fontSizeRange. A 19-character name leaves both unchanged.
        if (vm.get()!!.getBookname(booknum.value).length >= 20) {
            readyToDraw.value = false
            fontSizeValue.value = fontSizeRange.get()!!.max.value
        }
        // state is inverted rather than set, so each click changes it.
        state.value = state.value.not()
        // show() is a suspend function, so it is launched in the supplied scope, and invoke
        // returns before the sheet has finished opening.
        coroutineScope.launch { booknames.show() }
    }
}
