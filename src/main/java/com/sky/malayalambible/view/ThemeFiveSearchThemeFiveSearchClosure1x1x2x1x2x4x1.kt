/*
 * The clear action sets the shared sea state to false and resets word to an empty TextFieldValue.
 * The sea reference must be non-null.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

class ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x2x4x1 (private val sea : AtomicReference<MutableState<Boolean>?>) : () -> Unit {
    override fun invoke() {
        sea.get()!!.value = false
        word = TextFieldValue("")
    }
}
