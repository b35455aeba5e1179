/*
 * Suspend callback that opens the modal bottom sheet whose state is kept in a shared atomic
 * reference.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x8(
    private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read when the callback runs, not when it is built, and a null value
        // here throws.
        modalBottomSheetStates.get()!!.show()
    }
}
