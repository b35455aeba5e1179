/*
 * Click handler that opens the book-name bottom sheet, first resetting the title's font size when
 * the current book name is long.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeDismissibleAppBarClosure5x1x1x2x1x1x1x2x1x1(private val vm: AtomicReference<BibleViewModel?> , private val booknum: MutableState<Int> , private val readyToDraw: MutableState<Boolean> , private val fontSizeValue: MutableState<Float> , private val fontSizeRange: AtomicReference<FontSizeRange?> , private val toggle: MutableState<Boolean> , private val coroutineScope: CoroutineScope , private val booknames: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        // Long book names start from the largest font size and get shrunk on the next draw
        if (vm.get()!!.getBookname(
                bookNum = booknum.value.toInt()
            ).length >= 20
        ) {
            // Clearing readyToDraw while setting the size to the range max restarts the shrink
            // described above; for example, a 25-character name resets but a 19-character name
            // keeps its current size.
            readyToDraw.value = false
            fontSizeValue.value = fontSizeRange.get()!!.max.value
        }
        // toggle flips on every click, whatever the name length.
        toggle.value = !toggle.value
        // show() suspends, so it is launched in the supplied scope and this handler returns at
        // once.
        coroutineScope.launch {
            booknames.show()
        }
    }
}
