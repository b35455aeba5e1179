/*
 * Invoke refreshes a shared flag by writing checkForInternet's result for the activity into the
 * MutableState held by the AtomicReference, which must hold a non-null state.
 */
package com.sky.malayalambible.view.Image

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.checkForInternet

import java.util.concurrent.atomic.AtomicReference

internal class ImagecategoryQuotesClosure1x2x2x5x1x1(
    private val networkStatus: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        networkStatus.get()!!.value = checkForInternet(mainActivity)
    }
}
