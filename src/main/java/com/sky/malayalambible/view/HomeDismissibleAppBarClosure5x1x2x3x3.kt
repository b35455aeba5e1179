/*
 * Handles a tap that opens a modal bottom sheet, updating three shared flags first so that their
 * readers see the new values as the sheet appears.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeDismissibleAppBarClosure5x1x2x3x3(private val isRotated:MutableState<Boolean>,
                                 private val isEnabled:MutableState<Boolean>,
                                 private val sk:MutableState<Boolean>,
                                 private val coroutineScope:CoroutineScope,
                                 private val modalBottomSheetState: ModalBottomSheetState) :
    Function0<Unit> {
    override fun invoke() {
        // Flipped rather than set, so repeated taps alternate isRotated between true and false;
        // isEnabled is cleared and sk raised on every call.
        isRotated.value = !isRotated.value
        isEnabled.value = false
        sk.value = true
        coroutineScope.launch{ modalBottomSheetState.show()}
    }

}
