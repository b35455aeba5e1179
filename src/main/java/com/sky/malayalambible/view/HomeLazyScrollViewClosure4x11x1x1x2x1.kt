package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 *
 *  Update the local text field value when the note text changes.
 *
 **/
internal class HomeLazyScrollViewClosure4x11x1x1x2x1(private val noteState: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // It stores the whole TextFieldValue, so cursor and selection are kept along with the
        // text.
        noteState.value = value
    }
}
