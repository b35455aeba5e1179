/*
 * Stores each edited text field value in the shared top-level word state.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.text.input.TextFieldValue

object ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x2 : (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        word = p1
    }
}
