/*
 * Boolean test on a bottom-sheet state: it returns true for Hidden and Expanded, and false only
 * for HalfExpanded.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetValue

// Rejects the half-expanded sheet state
internal object VideoSheetExpandedCheck : Function1<ModalBottomSheetValue, Boolean> {
    override operator fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
