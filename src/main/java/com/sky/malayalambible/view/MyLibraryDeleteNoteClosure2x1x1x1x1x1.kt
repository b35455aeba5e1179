/*
 * Callback that sets the held noteAlertState to false on every invoke, so composables reading that
 * state see false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class MyLibraryDeleteNoteClosure2x1x1x1x1x1(
    private val noteAlertState: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        noteAlertState.value = false
    }

}
