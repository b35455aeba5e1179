/*
 * Suspend lambda that hides the given modal bottom sheet; it must run in a coroutine because
 * ModalBottomSheetState.hide suspends.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

class VerseditorShareBottomSheetvClosure1x1(private val state: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      state.hide()
    }
}
