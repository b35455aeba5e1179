/*
 * Suspending action that scrolls the shared lazy row back to item 1, then raises the shared
 * rate-us flag so that Compose readers of that state recompose.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x18(
    private val lazyRowState: AtomicReference<LazyListState?>,
    private val rateUs: AtomicReference<MutableState<Boolean>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        lazyRowState.get()!!.animateScrollToItem(1, 0)
        // Both references must be filled before invoke, or the !! throws.
        rateUs.get()!!.value = true

    }
}
