/*
 * One shared instance serves any slot that needs a callback but no work.
 */
package com.sky.malayalambible.view.image

// No-op action.
internal object ImagedownloadSingleimageClosure6 : () -> Unit {
    override fun invoke() {}
}
