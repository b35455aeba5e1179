/*
 * Works as a no-argument function object, such as a click handler, that flips a shared boolean
 * state and then asks a modal bottom sheet to hide.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure7x1x1x1x1x1(
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val bookNames: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // This throws NullPointerException if the reference holds null, and it reads the reference
        // twice.
        state.get()!!.value = !state.get()!!.value
        // Close the book names sheet
        scope.launch {
            // hide is a suspend function, so it runs in a coroutine launched on the given scope,
            // after the toggle has already been applied.
            bookNames.hide()
        }
    }
}
