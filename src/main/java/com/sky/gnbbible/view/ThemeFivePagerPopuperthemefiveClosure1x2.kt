/*
 * Negates its Int input; Int.MIN_VALUE stays unchanged because negation overflows.
 */
package com.sky.gnbbible.view

internal object ThemeFivePagerPopuperthemefiveClosure1x2 :((Int) -> Int) {
    override fun invoke(p1: Int): Int  = -p1
}
