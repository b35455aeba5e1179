/*
 * A no-argument callable whose invoke does nothing when called.
 */
package com.sky.malayalambible.view

object GifImageSubAction:()->Unit {
    override fun invoke() {
    }
}
