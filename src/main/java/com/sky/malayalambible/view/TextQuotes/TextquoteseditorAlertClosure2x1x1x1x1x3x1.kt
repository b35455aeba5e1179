/*
 * Closes an alert when invoked by setting its shared visibility state to false.
 */
package com.sky.malayalambible.view.TextQuotes

import androidx.compose.runtime.MutableState

class TextquoteseditorAlertClosure2x1x1x1x1x3x1(
    private val alert: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        alert.value = false
    }
}
