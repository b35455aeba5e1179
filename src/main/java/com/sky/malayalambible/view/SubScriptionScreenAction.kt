/*
 * A no-argument callable whose invoke does nothing, so calling it has no effect.
 */
package com.sky.malayalambible.view

object SubScriptionScreenAction:()->Unit {
    override fun invoke() {
    }
}
