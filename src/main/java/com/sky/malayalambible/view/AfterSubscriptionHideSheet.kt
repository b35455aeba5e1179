/*
 * Closes a modal bottom sheet as a no-argument callback.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AfterSubscriptionHideSheet(private val coroutineScope: CoroutineScope,private val modalBottomSheetState: ModalBottomSheetState): Function0<Unit> {
    override fun invoke() {
        // hide() suspends while the sheet animates, so it runs in the given scope and invoke
        // returns at once.
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
}
