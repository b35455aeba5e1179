/*
 * Returns its Int argument unchanged, so invoking it with 5 yields 5.
 */
package com.sky.malayalambible.view

internal object HomeHomeClosure3x1 : Function1<Int, Int> {
  override operator fun invoke(p1: Int): Int = p1

}
