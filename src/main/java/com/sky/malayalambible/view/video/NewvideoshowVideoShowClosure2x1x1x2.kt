/*
 * Callback that sets both the package-level selecte flag and the referenced Compose state to true
 * together.
 */
package com.sky.malayalambible.view.video

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

class NewvideoshowVideoShowClosure2x1x1x2(private val arrangement: AtomicReference<MutableState<Boolean>?>)
    :()-> Unit {
    override fun invoke() {
        selecte = true
        // The !! throws if the reference still holds null, so the state must be stored before this
        // runs.
        arrangement.get()!!.value = true
    }

}
