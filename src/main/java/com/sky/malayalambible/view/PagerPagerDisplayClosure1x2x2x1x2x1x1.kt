/*
 * Sets the shared expanded flag to true when invoked, taking no arguments.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class PagerPagerDisplayClosure1x2x2x1x2x1x1(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
