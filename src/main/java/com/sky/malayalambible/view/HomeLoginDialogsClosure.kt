/*
 * Does nothing when invoked; serves as an empty zero-argument callback.
 */
package com.sky.malayalambible.view

internal object HomeLoginDialogsClosure : () -> Unit {
    override fun invoke() {}
}
