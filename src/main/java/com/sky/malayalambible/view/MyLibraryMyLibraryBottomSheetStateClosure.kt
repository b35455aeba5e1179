/*
 * Supplies a bottom-sheet state-change check that answers false for every ModalBottomSheetValue it
 * receives.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetValue

internal object MyLibraryMyLibraryBottomSheetStateClosure: Function1<ModalBottomSheetValue, Boolean> {


    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }


}
