/*
 * Sets the shared delete flag to true when invoked; nothing here sets it back.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure2x3x3x1x1(
    private val delete: AtomicReference<MutableState<Boolean>?>
) : () -> Unit {

    override fun invoke() {
        delete.get()!!.value = true
    }
}
