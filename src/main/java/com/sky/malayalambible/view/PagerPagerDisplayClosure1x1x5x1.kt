/*
 * Suspend lambda that animates the captured pager to its third page, index 2, and ignores its
 * coroutine scope argument.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class PagerPagerDisplayClosure1x1x5x1(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pagerState.animateScrollToPage(2)
    }
}
