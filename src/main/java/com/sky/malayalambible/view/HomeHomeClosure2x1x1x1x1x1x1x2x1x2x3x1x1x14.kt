/*
 * Suspend lambda that animates the held LazyListState to index 1. The AtomicReference must hold a
 * state before invoke, or the !! throws.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x14(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
