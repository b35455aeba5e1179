/*
 * Removes the given lifecycle observer from the owner's lifecycle when Compose disposes the
 * effect, so it stops receiving lifecycle events afterwards.
 */
package com.sky.gnbbible.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ThemeFivePagerComposableLifecycleInvokeInlinedOnDisposeClosure1x1(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
)
    :
    DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
    }
}
