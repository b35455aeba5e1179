/*
 * Click handler that leaves all state unchanged when invoked.
 */
package com.sky.malayalambible.view

internal object HomeLazyScrollViewClosure4x3 : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
