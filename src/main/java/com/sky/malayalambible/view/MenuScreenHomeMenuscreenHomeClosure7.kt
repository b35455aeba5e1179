/*
 * A no-argument callback that does nothing when invoked.
 */
package com.sky.malayalambible.view

object MenuScreenHomeMenuscreenHomeClosure7 : () -> Unit {
    override fun invoke() {  }
}
