/*
 * Callback that flips the shared expanded flag and ignores its Boolean argument, so each call
 * toggles it.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class PagerPagerDisplayClosure1x2x1x1x1x1x1(
    private val expandedDelegate: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        expandedDelegate.value = !expandedDelegate.value
    }
}
