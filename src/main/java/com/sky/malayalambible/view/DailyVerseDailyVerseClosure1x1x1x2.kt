/*
 * Singleton callback whose invoke does nothing and just returns Unit.
 */
package com.sky.malayalambible.view

internal object DailyVerseDailyVerseClosure1x1x1x2 : () -> Unit {
    override fun invoke() = Unit
}
