/*
 * Writes the result of checkForInternet for the main activity into the shared network-status state
 * whenever this no-argument callback is invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * Rechecks the network status.
 */
class MyLibraryMyLibraryClosure2x3x1x8x1x1x1(
    private val networkStatus: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        checkNetwork()
    }

    private fun checkNetwork() {
        // The holder must be set before invocation, because the !! read throws on null.
        networkStatus.get()!!.value = checkForInternet(mainActivity)

    }
}
