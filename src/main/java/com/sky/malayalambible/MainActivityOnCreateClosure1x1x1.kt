/*
 * A function object whose invoke does nothing and returns Unit.
 */
package com.sky.malayalambible

internal class MainActivityOnCreateClosure1x1x1 : () -> Unit {
    override fun invoke() {}
}
