/*
 * Suspend action that animates the pager to page 1, then the themefive row to item 1, then shows
 * the booknames sheet, each step waiting for the one before to finish.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x5(
    val pagerState: PagerState,
    val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
pagerState.animateScrollToPage(1)
// A null reference here throws before the sheet opens.
themefiveLazyRowstate.get()!!.animateScrollToItem(1)
booknames.show()
    }
}
