/*
 * A no-argument action that scrolls the lazy list held in themefiveLazyRowstate, with animation,
 * to the item at index 1.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalAnimationApi::class, ExperimentalFoundationApi::class
)
class HomeScrollToFirstItemAction(
    private val scope: CoroutineScope,
    private val themefiveLazyRowstate: Ref.ObjectRef<LazyListState>
): Function0<Unit> {
    override fun invoke() {
        // animateScrollToItem suspends, so it runs in a coroutine launched in scope. invoke
        // returns at once, and cancelling that scope stops the animation. The box's element is
        // read inside the coroutine, so whichever list state the box holds at that point is the
        // one scrolled.
        scope.launch {
            themefiveLazyRowstate.element.animateScrollToItem(1) }
    }
}
