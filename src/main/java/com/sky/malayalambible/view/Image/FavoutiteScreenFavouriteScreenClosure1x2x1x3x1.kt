/*
 * Returns a suspending block that saves 1 under utils.FAV_POS, then animates the pager to the page
 * read back from that key.
 */
package com.sky.malayalambible.view.image

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import kotlinx.coroutines.CoroutineScope

internal fun FavoutiteScreenFavouriteScreenClosure1x2x1x3x1(
    mainActivity: MainActivity,
    pagerState: PagerState
): suspend CoroutineScope.() -> Unit {
    return {
        utils.sharedHelper.putInt(
            mainActivity,
            utils.FAV_POS,1
        )

        val page3 =
            utils.sharedHelper.getInt(
                mainActivity,
                utils.FAV_POS)
        // The target comes from getInt, not the literal, so the write must come first, and the
        // block must run in a coroutine.
        pagerState.animateScrollToPage(page3)
    }
}
