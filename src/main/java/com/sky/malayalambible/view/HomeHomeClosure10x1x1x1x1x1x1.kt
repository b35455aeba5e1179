/*
 * Flips a shared Boolean Compose state on each call; the AtomicReference must already hold a
 * state, or the !! throws.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure10x1x1x1x1x1x1(private val counter: AtomicReference<MutableState<Boolean>?>) : () -> Unit {
    override fun invoke() {
        counter.get()!!.value = !counter.get()!!.value
    }
}
