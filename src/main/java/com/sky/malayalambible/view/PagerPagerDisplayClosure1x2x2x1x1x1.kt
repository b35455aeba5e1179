/*
 * Flips the shared expanded flag on every call, ignoring the Boolean passed in.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class PagerPagerDisplayClosure1x2x2x1x1x1(private val expanded: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        expanded.value = !expanded.value
    }
}
