/*
 * A single shared callback object whose invocation does nothing.
 */
package com.sky.malayalambible.view

internal object HomeHomeClosure13: () -> Unit {
    override fun invoke() {
    }
}
