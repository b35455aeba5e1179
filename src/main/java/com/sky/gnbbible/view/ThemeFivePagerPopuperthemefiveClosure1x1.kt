/*
 * Maps an Int to its negation, so 40 gives -40.
 */
package com.sky.gnbbible.view

internal object ThemeFivePagerPopuperthemefiveClosure1x1 : ((Int) -> Int) {
    override fun invoke(p1: Int): Int = -p1
}
