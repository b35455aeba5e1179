/*
 * Callback that closes search by setting the wrapped flag to false and resetting the search field
 * to empty text.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

class SearchClear(
    private val sea: Ref.ObjectRef<MutableState<Boolean>>,
    private val word: MutableState<TextFieldValue>): () -> Unit {
    override fun invoke() {
        sea.element.value=false
        word.value= TextFieldValue(text = "")
    }
}
