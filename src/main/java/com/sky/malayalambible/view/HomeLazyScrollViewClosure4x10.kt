/*
 * A singleton no-op callback that can be passed where a () -> Unit is required.
 */
package com.sky.malayalambible.view

/**
 *
 *   Empty lambda.
 *
 **/
internal object HomeLazyScrollViewClosure4x10 : () -> Unit {
    override fun invoke() {
    }
}
