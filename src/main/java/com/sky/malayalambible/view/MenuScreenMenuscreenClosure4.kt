/*
 * Supplies a callback object that does nothing when invoked.
 */
package com.sky.malayalambible.view

internal object MenuScreenMenuscreenClosure4 : () -> Unit {
    override fun invoke() = Unit
}
