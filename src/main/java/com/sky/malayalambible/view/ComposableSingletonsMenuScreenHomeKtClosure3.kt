/*
 * Supplies composable content with no UI, like the sibling closure, but tagged with its own trace
 * key and label.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content.
internal object ComposableSingletonsMenuScreenHomeKtClosure3 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The start call and the matching end call are each guarded by isTraceInProgress,
                // so a trace section opens and closes in the same invocation only while tracing is
                // active.
                traceEventStart(
                    -1667575305,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.ComposableSingletons\$MenuScreenHomeKt.lambda-3.<anonymous> (menuScreenHome.kt:2168)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
