/*
 * Animates the pager to index 1, the second page, in a coroutine on scope, so invoke returns
 * before the scroll finishes.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeHomeClosure8x1x1x2x4(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(
                page = 1,
            )
        }
    }

}
