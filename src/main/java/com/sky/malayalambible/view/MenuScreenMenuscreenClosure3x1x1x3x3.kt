/*
 * Returns a click handler that animates the pager to its second page, index 1.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal fun MenuScreenMenuscreenClosure3x1x1x3x3(scope: AtomicReference<CoroutineScope?>, pagerState: PagerState): () -> Unit {
    return {
        // The scope is read on each click, so it must be set by then or !! throws.
        scope.get()!!.launch {
            pagerState.animateScrollToPage(1)
        }
    }
}
