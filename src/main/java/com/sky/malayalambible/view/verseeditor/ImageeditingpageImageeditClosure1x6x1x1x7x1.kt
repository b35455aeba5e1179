/*
 * Raises the shared refresh flag to true when invoked; the reference must already hold a state, or
 * !! throws.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x1x1x7x1(
    private val refresh: AtomicReference<MutableState<Boolean>?>,
) : Function0<Unit> {
    override fun invoke() {
        refresh.get()!!.value = true
    }
}
