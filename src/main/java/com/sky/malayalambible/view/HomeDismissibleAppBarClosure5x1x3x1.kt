/*
 * A callback that stores each reported float as the new heightState value, replacing the previous
 * one.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class HomeDismissibleAppBarClosure5x1x3x1(private val heightState:MutableState<Float>) : Function1<Float,Unit> {
    override fun invoke(p1: Float) {
        heightState.value = p1
    }

}
