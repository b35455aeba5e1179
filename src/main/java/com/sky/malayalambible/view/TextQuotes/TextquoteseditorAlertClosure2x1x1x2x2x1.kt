/*
 * Opens the expandable element and marks the item at index as selected, setting expand before
 * selectedIndex on each call.
 */
package com.sky.malayalambible.view.TextQuotes

import androidx.compose.runtime.MutableState

internal class TextquoteseditorAlertClosure2x1x1x2x2x1(
    private val expand: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        expand.value = true
        selectedIndex.value = index
    }
}
