/*
 * A suspend callback that animates the given pager to its second page, index 1, and suspends until
 * the scroll animation finishes.
 */
package com.sky.malayalambible.view.Image

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

class ImagecategoryQuotesClosure1x2x1x3x1(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
