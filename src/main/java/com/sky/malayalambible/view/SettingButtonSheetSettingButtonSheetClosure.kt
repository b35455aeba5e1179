package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Rejects every state change, so the user cannot dismiss this sheet.
@OptIn(ExperimentalMaterialApi::class)
internal object SettingButtonSheetSettingButtonSheetClosure : (ModalBottomSheetValue) -> Boolean {
    /**
     * The target value is ignored; every requested state gets the same answer.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean = false
}
