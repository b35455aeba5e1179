/*
 * A callback object whose invoke does nothing, for callers needing a lambda.
 */
package com.sky.malayalambible

internal object MainActivityAlerttoastClosure1x1 : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
