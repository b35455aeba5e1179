package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list back to its first item
internal class HomeHomeClosure8x1x1x3x1x1x1x1x1x2(
    private val pagerStateforlazycolumn: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This jumps straight to the first item with no animation, unlike the pager's animated
        // scroll.
        pagerStateforlazycolumn.scrollToItem(0)
    }

}
