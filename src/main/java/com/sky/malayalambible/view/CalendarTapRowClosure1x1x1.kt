/*
 * Animates the pager to the tab index fixed at construction. The animation runs in a coroutine
 * launched on the shared scope, so invoke returns before scrolling finishes, and the scope
 * reference must be set first.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CalendarTapRowClosure1x1x1 constructor(
    private val scope: AtomicReference<CoroutineScope?>,
    private val pagerstate: PagerState,
    private val index: Int
) : Function0<Unit> {

    override operator fun invoke() {
        scope.get()!!.launch {
            pagerstate.animateScrollToPage(
                    index
            )
        }
    }
}
