/*
 * A click callback that sets the shared homeText flag to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x7x1x1x2x1(
    private val homeText: AtomicReference<MutableState<Boolean>?>
) : () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if homeText still holds null.
        homeText.get()!!.value = false
    }
}
