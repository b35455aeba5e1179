package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetValue

// Rejects every requested state change of the banner bottom sheet.
internal object MenuScreenHomeMenuscreenHomeBannerbottomSheetClosure : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * The argument is ignored, so Hidden, Expanded and HalfExpanded all get false.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean = false
}
