package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * <p>
 * This function handles the launch Scroll To Item functionality of application.
 * </p>
 *
 */
internal class HomeHomeClosure2x1x1x1x1x1x1x1x1x1(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the scroll runs later in the launched coroutine.
        scopelogin.launch {
            // The state is read when the coroutine runs, and must be set by then. Index 1 is the
            // second item.
            themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        }
    }
}
