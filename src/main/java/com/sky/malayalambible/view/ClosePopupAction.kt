/*
 * Sets the shared popup flag to false, which hides the festival popup.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal fun ClosePopupAction(popupfestival: Ref.ObjectRef<MutableState<Boolean>>) {
    popupfestival.element.value = false
}
