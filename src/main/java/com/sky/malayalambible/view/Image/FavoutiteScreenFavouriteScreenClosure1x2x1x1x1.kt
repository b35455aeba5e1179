/*
 * Suspend handler that stores 0 under utils.FAV_POS through utils.sharedHelper, then scrolls the
 * pager with animation to the position read back from that key.
 */
package com.sky.malayalambible.view.image

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class FavoutiteScreenFavouriteScreenClosure1x2x1x1x1(
    private val mainActivity: MainActivity,
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        utils.sharedHelper.putInt(mainActivity, utils.FAV_POS, 0)
        // animateScrollToPage suspends until the animation ends, so invoke returns only after the
        // pager settles.
        pagerState.animateScrollToPage(
            utils.sharedHelper.getInt(mainActivity, utils.FAV_POS)
        )
    }
}
