/*
 * Click handler that flips a shared boolean flag and then closes a modal bottom sheet.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure8x1x1x1x1x1 (
    val state: AtomicReference<MutableState<Boolean>?>,
    val coroutineScope: CoroutineScope,
    val booknames: ModalBottomSheetState
    ): () -> Unit {
    override fun invoke() {
        // Reads and writes through the same reference, and both !! throw if nothing has been set
        // into it yet.
        state.get()!!.value = !state.get()!!.value


        // hide() is a suspend call that animates the sheet, so it runs in the given scope instead
        // of blocking the click.
        coroutineScope.launch {
            booknames.hide()

        }
    }
}
