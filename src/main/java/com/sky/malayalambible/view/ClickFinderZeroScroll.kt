/*
 * Holds the shared clickfineder value and a click handler. The handler sets clickfineder to 0
 * inside a launched coroutine, then animates the referenced pager.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Which of the two pager buttons was clicked last (0 or 1). */
var clickfineder = 0

internal class ClickFinderZeroScroll(
    private val scope: CoroutineScope,
    private val pagerStateRef: Ref.ObjectRef<PagerState>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            clickfineder = 0
            // This targets page 1 just as ClickFinderOneScroll does, so only clickfineder tells
            // the two clicks apart.
            pagerStateRef.element.animateScrollToPage(1)
        }
    }
}
