/*
 * Provides a single shared, stateless predicate over modal bottom sheet values that permits every
 * value except the half-expanded one.
 */
package com.sky.malayalambible.view.image

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Rejects any sheet state change to HalfExpanded.
@OptIn(ExperimentalMaterialApi::class)
internal object ImagedownloadSingleimageSheetStateClosure : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        // Hidden and Expanded yield true, so the sheet can only be fully open or fully hidden.
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
