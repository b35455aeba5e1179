/*
 * Dismisses the notification dialog by setting the shared open state false and storing false under
 * the "onetime" key.
 */
package com.sky.malayalambible

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class MainActivityNotficationAlertClosure3x1x1x1x1(
    private val open: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        open.get()!!.value = false
        utils.sharedHelper.putBoolean(mainActivity, "onetime", false)
    }
}
