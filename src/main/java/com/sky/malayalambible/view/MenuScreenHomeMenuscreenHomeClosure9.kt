package com.sky.malayalambible.view

// Does nothing when invoked.
internal object MenuScreenHomeMenuscreenHomeClosure9 : () -> Unit {
    /**
     * A single shared instance for any place that needs a callback with no effect.
     */
    override fun invoke() {
    }

}
