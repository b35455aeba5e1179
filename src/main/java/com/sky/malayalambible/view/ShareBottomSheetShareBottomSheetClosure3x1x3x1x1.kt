/*
 * Click handler that launches, in the scope held by the reference, an animated scroll of the pager
 * to the page before the current one.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareBottomSheetShareBottomSheetClosure3x1x3x1x1(private val scope: AtomicReference<CoroutineScope?>, private val pagerState: PagerState) : () -> Unit {
    override fun invoke() {
        scope.get()!!.launch {
            // currentPage is read when the coroutine runs, not when the click happens.
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}
