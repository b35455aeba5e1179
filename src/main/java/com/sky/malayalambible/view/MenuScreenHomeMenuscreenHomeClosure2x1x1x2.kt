/*
 * Click handler whose invoke does nothing; a single shared no-op object.
 */
package com.sky.malayalambible.view

object MenuScreenHomeMenuscreenHomeClosure2x1x1x2 : () -> Unit {
    override fun invoke() {

    }
}
