/*
 * Dismiss handler: sets the flag held in alertHelper to false, reading the reference on each call.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x4x1x2x1 (val alertHelper: AtomicReference<MutableState<Boolean>?>):     Function0<Unit> {
    override fun invoke() {
        alertHelper.get()!!.value = false
    }
}
