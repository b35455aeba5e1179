/*
 * Click handler that launches a coroutine in the shared scope, passing it the bottom sheet state,
 * then sets the shared boolean state to false.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class MenuScreenMenuscreenClosure7x1x2x1(private val scope: AtomicReference<CoroutineScope?>, private val counter: AtomicReference<MutableState<Boolean>?>,
                            private val booknames: ModalBottomSheetState
) :
    () -> Unit {
    override fun invoke() {
        // Both atomic references must hold values when this runs, or the non-null assertions
        // throw; launch does not wait for the coroutine, so the flag is set while it may still
        // run.
        scope.get()!!.launch(block = MenuScreenMenuscreenClosure7x1x2x1x1(booknames))
        counter.get()!!.value=false
    }
}
