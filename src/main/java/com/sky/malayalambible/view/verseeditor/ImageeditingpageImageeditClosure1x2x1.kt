/*
 * Sets the shared alertback flag to true when invoked; the reference must be filled first, or !!
 * throws.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x2x1(
    private val alertback: AtomicReference<MutableState<Boolean>?>,
) : Function0<Unit> {
    override fun invoke() {
        alertback.get()!!.value = true
    }
}
