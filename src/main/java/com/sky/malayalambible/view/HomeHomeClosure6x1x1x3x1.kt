/*
 * Used as a no-argument callback that sets the shared themeopen flag to false; the reference must
 * hold a state or get()!! throws.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure6x1x1x3x1(val themeopen: AtomicReference<MutableState<Boolean>?>) : () -> Unit {
    override fun invoke() {
        themeopen.get()!!.value = false
    }
}
