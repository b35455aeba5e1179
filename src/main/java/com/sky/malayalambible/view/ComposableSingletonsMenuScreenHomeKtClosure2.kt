/*
 * Provides composable content that emits no UI. Each invocation either skips its group or runs an
 * empty body wrapped in optional trace events.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content.
internal object ComposableSingletonsMenuScreenHomeKtClosure2 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the change flags masked with 0xb equal 2 and the composer allows skipping, the
        // group composed earlier is kept and the body is not run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1860776398,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.ComposableSingletons\$MenuScreenHomeKt.lambda-2.<anonymous> (menuScreenHome.kt:2004)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
