/*
 * Closes one bottom sheet, then opens the book names sheet half a second later while scrolling the
 * pager to page 1. Hiding finishes first because hide() suspends, and the scroll overlaps the
 * delayed open.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x2(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide()
        // Main-looper Handler gives a fixed 500 ms wall-clock delay that does not block this
        // coroutine.
        val handler = Handler(Looper.getMainLooper())
        val delay = 500L
        // Expand the book names sheet after a short delay on the main thread
        handler.postDelayed({
            // The Handler callback is not a coroutine, so the suspending show() needs the captured
            // scope.
            coroutineScope.launch {
                booknames.show()
            }
        }, delay)
        // Starts right after posting, so the scroll and the 500 ms wait run together.
        pagerState.animateScrollToPage(1)
    }
}
