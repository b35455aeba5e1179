/*
 * Each call writes checkForInternet's result into the MutableState that networkStatus holds, so
 * composables reading that state see the new value.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.checkForInternet

import java.util.concurrent.atomic.AtomicReference

internal class FavoutiteScreenFavouriteScreenClosure1x2x2x4x1x1(
    private val networkStatus: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        // The reference must hold a state before this runs, or !! throws.
        networkStatus.get()!!.value = checkForInternet(mainActivity)

    }
}
