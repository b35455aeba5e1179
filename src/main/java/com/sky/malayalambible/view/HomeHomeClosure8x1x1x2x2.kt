/*
 * Animates the pager to its first page, index 0, when called as a plain callback.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeHomeClosure8x1x1x2x2(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : Function0<Unit> {
    override fun invoke() {
        // The scroll is launched because it suspends, so invoke returns at once.
        scope.launch {
            //Scrolls to first page
            pagerState.animateScrollToPage(
                page = 0,
            )
        }
    }

}
