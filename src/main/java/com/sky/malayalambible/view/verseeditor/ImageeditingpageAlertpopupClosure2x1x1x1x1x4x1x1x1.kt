/*
 * Zero-argument handler that writes true into the refresh state it was given, signalling readers
 * of that state.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ImageeditingpageAlertpopupClosure2x1x1x1x1x4x1x1x1(private val refresh: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        refresh.value = true
    }
}
