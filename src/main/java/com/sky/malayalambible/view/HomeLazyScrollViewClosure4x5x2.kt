/*
 * Identity mapping that returns its index unchanged; for example, 7 gives 7.
 */
package com.sky.malayalambible.view

internal object HomeLazyScrollViewClosure4x5x2 : Function1<Int, Int> {
    override fun invoke(index: Int): Int = index
}
