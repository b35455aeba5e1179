/*
 * Click handler whose invoke does nothing; one shared no-op instance.
 */
package com.sky.malayalambible.view

object MenuScreenHomeMenuscreenHomeClosure2x1x1x1x1 : () -> Unit {
    override fun invoke() {
    }
}
