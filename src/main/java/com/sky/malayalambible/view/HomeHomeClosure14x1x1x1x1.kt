/*
 * Wraps a callback that sets the closeApp state to false when it is invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure14x1x1x1x1(private val closeApp: AtomicReference<MutableState<Boolean>?>): () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if the holder has no state set.
        closeApp.get()!!.value = false
    }
}
