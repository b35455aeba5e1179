/*
 * Returns the pager to its first page and then, after a fixed wait, shows the share bottom sheet.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeDismissibleAppBarClosure5x1x2x3x2(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        // Scrolling runs in its own coroutine, and the delayed show below does not wait for it to
        // finish; it waits only the 800 ms.
        coroutineScope.launch{ pagerState.scrollToPage(0) }
        val handler = Handler(Looper.getMainLooper())
        // Expand the share sheet after a short delay on the main thread
        handler.postDelayed({ coroutineScope.launch{ shareBottomSheet.show()} },800L)
    }
}
