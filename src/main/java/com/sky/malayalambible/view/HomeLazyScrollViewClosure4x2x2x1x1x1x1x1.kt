/*
 * A suspend callback that jumps the lazy list back to its first item without animation when run in
 * a coroutine.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

internal class HomeLazyScrollViewClosure4x2x2x1x1x1x1x1(
    private val pagerStateforlazycolumn: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerStateforlazycolumn.scrollToItem(0)
    }
}
