/*
 * Shows the current chapter number as red text on a badge. Tapping it flips counter and loads the
 * chapter count and title of the current book from the view model into shared state. It also
 * records which book number those values were read for.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeDismissibleAppBarClosure5x1x2x2x1(
    private val chapernum: MutableState<Int>,
    private val counter: MutableState<Boolean>,
    private val totalChapterCount: MutableState<Int>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val bookTitle: MutableState<String>,
    private val tempBookNumber: MutableState<Int>
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // When utils.APPTYPE is 2, the badge background is transparent and its text is empty;
        // otherwise the badge is yellow with the chapter number.
        Badge(
            backgroundColor = if (utils.APPTYPE == 2) Color.Transparent else Color.Yellow
        ) {
            Text(
                modifier = Modifier.clickable {
                    // Inverting counter instead of assigning a fixed value makes every tap produce
                    // a state change, even repeated taps on the same book.
                    counter.apply { value = value.not() }
                    totalChapterCount.value = vm.get()!!.getChapterCount(booknum.value)
                    bookTitle.value = vm.get()!!.getBookname(booknum.value)
                    // tempBookNumber keeps the book that the count and title belong to, separate
                    // from booknum.
                    tempBookNumber.value = booknum.value
                },
                color = Color.Red,
                fontSize = 20.nonScaledSp,
                text = if (utils.APPTYPE == 2) "" else {
                    // The chapter number is shown plus one, so a stored 0 displays as "1".
                    chapernum.value.plus(
                        other = 1
                    ).toString()
                }
            )
        }
    }
}
