/*
 * Callback that sets both the package-level selecte flag and the referenced Compose state back to
 * false.
 */
package com.sky.malayalambible.view.video

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

class NewvideoshowVideoShowClosure2x1x1x3(private val arrangement: AtomicReference<MutableState<Boolean>?>)
    :()-> Unit {
    override fun invoke() {
        selecte = false
        arrangement.get()!!.value = false
    }

}
