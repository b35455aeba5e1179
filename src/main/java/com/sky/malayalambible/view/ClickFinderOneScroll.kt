/*
 * A click handler that launches a coroutine in the given scope. The coroutine records 1 in
 * clickfineder and then animates the pager held by pagerStateRef to page 1.
 */
package com.sky.malayalambible.view

import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClickFinderOneScroll(
    private val scope: CoroutineScope,
    private val pagerStateRef: Ref.ObjectRef<PagerState>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            clickfineder = 1
            pagerStateRef.element.animateScrollToPage(1)
        }
    }
}
