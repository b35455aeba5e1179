/*
 * Returns false for every ModalBottomSheetValue it receives, whatever the target state.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetValue

internal object HomeHomeClosure : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean = false
}
