/*
 * Returns a callback that reruns checkForInternet and stores the result in the state held by
 * networkStatus.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.checkForInternet
import java.util.concurrent.atomic.AtomicReference

internal fun FavoutiteScreenFavouriteScreenClosure1x2x2x2x1x1(
    networkStatus: AtomicReference<MutableState<Boolean>?>,
    mainActivity: MainActivity
): () -> Unit {
    return {
        // If the reference still holds null, the !! throws before any write.
        networkStatus.get()!!.value =
            checkForInternet(mainActivity)
    }
}
