/*
 * Scrolls the shared list to index 1, then opens the booknames modal bottom sheet.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * ModalBottomSheetState belongs to the experimental Material API, so this opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x12(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val booknames: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // show suspends until the sheet is open. It runs only after the scroll completes without
        // cancellation.
        booknames.show()
    }
}
