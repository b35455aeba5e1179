/*
 * Flips a shared expanded flag each time it is called, ignoring its Boolean argument.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class PagerPagerDisplayClosure1x2x3x1x1x1(
    private val expandedDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        expandedDelegate.value = !expandedDelegate.value
    }
}
