/*
 * Hides the booknames bottom sheet when called as a no-argument callback, by launching the
 * suspending hide() on the shared coroutine scope, which must already be set.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuScreenMenuscreenClosure3x1x1x1x1x1(
    private val coroutineScope: AtomicReference<CoroutineScope?>,
    private val booknames: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.get()!!.launch {
            booknames.hide()
        }
    }
}
