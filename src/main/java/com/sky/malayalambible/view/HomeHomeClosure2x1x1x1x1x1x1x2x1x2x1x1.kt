/*
 * Animates the shared list to item index 1 as a suspend block that matches the block type
 * CoroutineScope.launch takes.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x1(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException if no list state has been stored yet.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
