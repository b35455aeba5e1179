/*
 * Hides the note icon, clears the editor text and closes the editor without touching any stored
 * note.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import java.util.concurrent.atomic.AtomicReference

/**
 *
 *  Reset the note UI.
 *
 **/
internal class HomeLazyScrollViewClosure4x11x1x1x6(
    private val noteIconRef: AtomicReference<MutableState<Boolean>?>,
    private val makeNote: MutableState<Boolean>,
    private val noteState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // This throws a NullPointerException if noteIconRef still holds null.
        noteIconRef.get()!!.value = false
        noteState.value = TextFieldValue("")
        makeNote.value = false
    }
}
