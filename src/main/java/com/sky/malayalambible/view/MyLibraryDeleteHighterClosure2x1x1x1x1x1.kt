/*
 * When invoked as a () -> Unit callback, sets the given highliterAlertState to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

// Hides the delete-highlight alert.
internal class MyLibraryDeleteHighterClosure2x1x1x1x1x1(
    private val highliterAlertState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        highliterAlertState.value = false
    }
}
