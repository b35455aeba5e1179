/*
 * Function object that returns the negation of its Int argument; Int.MIN_VALUE negates to itself.
 */
package com.sky.malayalambible.view

internal object HomeHomeClosure4x2 : (Int) -> Int {
    override fun invoke(x: Int): Int = -x
}
