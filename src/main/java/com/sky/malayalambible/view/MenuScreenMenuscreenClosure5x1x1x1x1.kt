/*
 * Returns a callback that sets the shared closeApp flag to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal fun MenuScreenMenuscreenClosure5x1x1x1x1(closeApp: AtomicReference<MutableState<Boolean>?>): () -> Unit {
    return {
        // Throws if the reference still holds null.
        closeApp.get()!!.value = false
    }
}
