/*
 * Each call flips the Boolean inside the referenced state; invoke throws NullPointerException if
 * the reference holds null.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

class MenuScreenMenuscreenClosure7x1x1x1x1x1x1(private val counter: AtomicReference<MutableState<Boolean>?>) : () -> Unit
{
    override fun invoke() {
        counter.get()!!.value = !counter.get()!!.value
    }
}
