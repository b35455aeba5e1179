/*
 * Coroutine body that animates the popup row's list to the given index with a scrollOffset of -200
 * pixels. popupLazyrowState is read when it runs and must be set by then.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class HomeLazyScrollViewClosure4x5x3x1x1x1x1x1(
    val popupLazyrowState: AtomicReference<LazyListState?>,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popupLazyrowState.get()!!.animateScrollToItem(index = index, scrollOffset = -200)
    }
}
