/*
 * Suspends while animating the given lazy list so that index 1, its second item, scrolls into
 * view.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun homeScrollToFirstItem(themefiveLazyRowstate: LazyListState) {
    themefiveLazyRowstate.animateScrollToItem(1)
}
