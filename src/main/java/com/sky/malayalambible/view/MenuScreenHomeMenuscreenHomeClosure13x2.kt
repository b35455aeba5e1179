/*
 * Suspend callback that hides the banner bottom sheet; hide() suspends, so it must run inside a
 * coroutine.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class MenuScreenHomeMenuscreenHomeClosure13x2(
    private val bannerbottomSheet: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bannerbottomSheet.hide()
    }
}
