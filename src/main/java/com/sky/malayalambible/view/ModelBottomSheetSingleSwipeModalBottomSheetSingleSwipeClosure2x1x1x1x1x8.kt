package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x8(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val expandState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animate the first state to hidden
        modalBottomSheetState.hide()

        // Use a Handler to schedule the expandState animation
        Handler(Looper.getMainLooper()).postDelayed({
            // Launch the expand animation in the given scope after the delay
            coroutineScope.launch {
                // Runs in coroutineScope, not in scope, about 500 ms after hide() ends, so invoke
                // returns without waiting for the sheet to expand.
                expandState.show()
            }
        }, 500)

        // Animate the pager to the first page
        pagerState.animateScrollToPage(0)
    }
}
