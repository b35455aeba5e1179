/*
 * Click handler that sets bookmarkAlert's held state to false, recomposing its readers; an empty
 * reference throws.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState


import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x9x1x1x2x1(private val bookmarkAlert: AtomicReference<MutableState<Boolean>?>) : Function0<Unit> {
    override fun invoke() {
        bookmarkAlert.get()!!.value = false
    }
}
