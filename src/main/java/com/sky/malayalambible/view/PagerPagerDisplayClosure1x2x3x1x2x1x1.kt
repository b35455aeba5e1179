/*
 * Sets a shared expanded flag to true when called, whatever its previous value.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class PagerPagerDisplayClosure1x2x3x1x2x1x1(
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = true
    }
}
