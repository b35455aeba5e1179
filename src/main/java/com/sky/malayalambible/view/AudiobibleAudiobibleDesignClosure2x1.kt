/*
 * Does nothing when invoked, so it serves as an empty callback.
 */
package com.sky.malayalambible.view

internal object AudiobibleAudiobibleDesignClosure2x1 : () -> Unit {
    override fun invoke() = Unit

}
