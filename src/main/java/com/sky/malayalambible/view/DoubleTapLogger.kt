/*
 * Prints the text "Double Tap" to standard output each time it is invoked.
 */
package com.sky.malayalambible.view

internal object DoubleTapLogger : Function0<Unit> {
    override fun invoke() {
        println("Double Tap")
    }
}
