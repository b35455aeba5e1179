/*
 * Provides a shared callback that does nothing when it is invoked.
 */
package com.sky.malayalambible.view

internal object HomeAppUpdateDesginClosure : () -> kotlin.Unit {
    override fun invoke() {}
}
