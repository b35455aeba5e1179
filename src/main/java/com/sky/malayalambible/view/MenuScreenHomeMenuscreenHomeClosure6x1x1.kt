/*
 * Hides the banner bottom sheet when invoked. It launches a coroutine in the scope held by the
 * atomic reference, because hiding the sheet is a suspend call.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class MenuScreenHomeMenuscreenHomeClosure6x1x1(
    private val scope: AtomicReference<CoroutineScope?>,
    private val bannerBottomSheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The scope is read at call time, not at construction. If the reference still holds null
        // when this runs, the !! throws a NullPointerException.
        scope.get()!!.launch {
            bannerBottomSheet.hide()
        }
    }
}
