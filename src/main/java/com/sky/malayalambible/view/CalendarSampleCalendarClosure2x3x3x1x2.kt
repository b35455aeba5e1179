/*
 * A stateless singleton that only prints a fixed line to standard output.
 */
package com.sky.malayalambible.view

internal object CalendarSampleCalendarClosure2x3x3x1x2 : () -> Unit {

    override fun invoke() {
        println("Double Tap")
    }
}
