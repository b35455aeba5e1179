/*
 * Suspend callback that animates the held pager back to its first page.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@ExperimentalPagerApi
internal class MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x6(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 is the first page, and this call suspends while the scroll animation runs.
        pagerState.animateScrollToPage(0)
    }
}
