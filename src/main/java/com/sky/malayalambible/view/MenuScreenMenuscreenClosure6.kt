package com.sky.malayalambible.view

/**
 * A single shared no-op, for callbacks that must do nothing.
 */
object MenuScreenMenuscreenClosure6 : () -> Unit
{
    override fun invoke() {
        // Intentionally does nothing.
    }
}
