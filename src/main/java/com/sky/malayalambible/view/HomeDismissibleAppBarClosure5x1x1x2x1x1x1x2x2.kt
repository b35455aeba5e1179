/*
 * Refreshes the app bar's chapter count, title and saved book number from the view model for the
 * selected book, and flips counter so observers see a change.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

class HomeDismissibleAppBarClosure5x1x1x2x1x1x1x2x2(private val counter: MutableState<Boolean> , private val totalchaptercount: MutableState<Int> , private val vm: AtomicReference<BibleViewModel?> , private val booknum: MutableState<Int> , private val BookTitle: MutableState<String> , private val tempbooknumber: MutableState<Int> ) : () -> Unit {
    override fun invoke() {
        counter.value = !counter.value
        totalchaptercount.value = vm.get()!!.getChapterCount(
            bookNum = booknum.value.toInt()
        )

        BookTitle.value = vm.get()!!.getBookname(
            bookNum = booknum.value
        )
        // counter is flipped first, so if the view model reference is null, the !! throws after
        // counter changes but before the other fields are updated.
        tempbooknumber.value = booknum.value
    }
}
