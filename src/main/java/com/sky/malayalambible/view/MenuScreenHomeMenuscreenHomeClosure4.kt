/*
 * No-op action for places that need a Function0 callback.
 */
package com.sky.malayalambible.view

object MenuScreenHomeMenuscreenHomeClosure4 : Function0<Unit> {
    override fun invoke() {
    }
}
