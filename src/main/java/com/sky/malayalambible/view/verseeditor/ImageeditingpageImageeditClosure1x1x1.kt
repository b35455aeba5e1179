/*
 * Sets the shared alertpopup flag to true when invoked; the AtomicReference must already hold a
 * state, or !! throws.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x1x1(
    private val alertpopup: AtomicReference<MutableState<Boolean>?>,
) : Function0<Unit> {
    override fun invoke() {
        alertpopup.get()!!.value = true
    }
}
