/*
 * Click handler that flips the rotation flag, clears isEnabled, sets sk, then opens the settings
 * bottom sheet.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeDismissibleAppBarClosure5x1x1x3x1x1x2(private val isRotated: MutableState<Boolean> , private val isEnabled: MutableState<Boolean> , private val sk: MutableState<Boolean> , private val coroutineScope: CoroutineScope , private val modalBottomSheetStateSetting: ModalBottomSheetState ) : () -> Unit {
    override fun invoke() {
        isRotated.value = !isRotated.value
        isEnabled.value = false
        sk.value = true
        // show() is a suspend call, so it runs in the supplied scope, and the three state writes
        // above finish synchronously before the launch.
        coroutineScope.launch {
            modalBottomSheetStateSetting.show()
        }
    }
}
