/*
 * Suspend callback that animates the pager to its first page, index 0; the scope argument goes
 * unused.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x2(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(0)
    }
}
