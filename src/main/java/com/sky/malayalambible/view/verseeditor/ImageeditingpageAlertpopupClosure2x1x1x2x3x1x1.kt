/*
 * Closes a dropdown by setting its expand flag to false when invoked.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState

internal class ImageeditingpageAlertpopupClosure2x1x1x2x3x1x1(
    private val expand: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
