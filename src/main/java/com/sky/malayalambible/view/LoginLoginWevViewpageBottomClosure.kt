/*
 * Returns false for every ModalBottomSheetValue, so a sheet using it as its change confirmation
 * refuses each requested state change.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal object LoginLoginWevViewpageBottomClosure: (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
