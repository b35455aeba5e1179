package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Rejects every state change requested for the bottom sheet.
@OptIn(ExperimentalMaterialApi::class)
internal object HomeHomeTexttoSpeechClosure : (ModalBottomSheetValue) -> Boolean {
    /**
     * The argument is ignored, so the answer never depends on the target state.
     */
    override fun invoke(it: ModalBottomSheetValue) = false
}
