/*
 * Click handler that toggles the Boolean state held in counter.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

/** Flips the counter flag. */
internal class HomeHomeClosure12x1x1x1x1x1x1(private val counter: AtomicReference<MutableState<Boolean>?>) : () -> Unit {
  override fun invoke(): Unit {
    // Each call inverts the stored value. A null reference throws.
    counter.get()!!.value = !counter.get()!!.value
  }
}
