/*
 * Tap handler that animates the pager to its first page, index 0.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class HomeHomeClosure7x1x1x2x2(private val scope: CoroutineScope, private val pagerState: PagerState) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a coroutine on the given scope, and invoke
        // returns at once.
        scope.launch {
            pagerState.animateScrollToPage(0)
        }
    }
}
