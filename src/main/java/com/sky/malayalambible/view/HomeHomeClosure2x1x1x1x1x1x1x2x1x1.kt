package com.sky.malayalambible.view

import androidx.compose.ui.unit.IntSize

/** Size change listener that ignores every change. */
internal object HomeHomeClosure2x1x1x1x1x1x1x2x1x1 : (IntSize, IntSize) -> Unit {
    /**
     * Both sizes are ignored, so size changes trigger nothing.
     */
    override fun invoke(initialValue: IntSize, targetValue: IntSize) {
    }
}
