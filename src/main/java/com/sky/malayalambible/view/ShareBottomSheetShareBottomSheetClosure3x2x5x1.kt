/*
 * Click callback that only sets expanded to true; it never sets it back to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

class ShareBottomSheetShareBottomSheetClosure3x2x5x1(private val expanded: MutableState<Boolean>): () -> Unit {

    override fun invoke() {
        expanded.value = true
    }
}
