package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

/**
 * The mode is set before the visibility flag, so the popup opens already in month mode.
 */
internal fun MonthPopupAction(
    popup2: Ref.ObjectRef<MutableState<String>>,
    popup: Ref.ObjectRef<MutableState<Boolean>>
) {
    // Shows the popup in its month mode
    popup2.element.value = "MonthOn"
    popup.element.value = true
}
