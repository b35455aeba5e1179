/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.sky.malayalambible.view

internal object HomeLazyScrollViewClosure4x6 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
