/*
 * Closes a dropdown and stores the chosen 1-based index as a 0-based position in the book-index
 * state for the current tab.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.gnbbible.view.tabIndex

class ThemeFiveSearchClickViewClosure2x1x1x2x1(
    private val expanded: MutableState<Boolean>,
    private val bookIndex: MutableState<Int>,
    private val index: Int,
    private val oldBookIndex: MutableState<Int>,
    private val newBookIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
            when (tabIndex) {
                // Example: index 5 on tab 0 stores 4.
                0 -> bookIndex.value = index - 1
                1 -> oldBookIndex.value = index - 1
                else -> if (index == 39) {
                    newBookIndex.value = -1
                } else
                    newBookIndex.value = index - 1
            }
    }
}
