package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

// Jumps the lazy column back to its first item
class HomeHomeClosure7x1x1x3x1x1x1x1x1x2(private val pagerStateforlazycolumn: LazyListState) : suspend (CoroutineScope) -> Unit {
    /**
     * scrollToItem jumps to index 0 at once, with no animation, and suspends until done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerStateforlazycolumn.scrollToItem(0)
    }
}
