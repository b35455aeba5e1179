/*
 * Suspend callback showing the bottom sheet held in the shared reference, read at call time;
 * get()!! throws when it holds null.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x10(
    private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         modalBottomSheetStates.get()!!.show()
    }
}
