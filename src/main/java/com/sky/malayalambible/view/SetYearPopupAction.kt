/*
 * Click handler that writes "YearOn" to popup2 and then true to popup, updating both shared states
 * passed in by the calendar header.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SetYearPopupAction(
    private val popup2: Ref.ObjectRef<MutableState<String>>,
    private val popup: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        popup2.element.value = "YearOn"
        popup.element.value = true
    }
}
