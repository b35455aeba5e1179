/*
 * A suspending lambda object that hides the modal bottom sheet held in the shared reference, which
 * must be set before it is invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure6x1(
    private val bottomSheetState: AtomicReference<ModalBottomSheetState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.get()!!.hide()
    }


}
