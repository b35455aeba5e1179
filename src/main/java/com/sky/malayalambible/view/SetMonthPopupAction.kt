/*
 * Click action that marks the popup kind "MonthOn" and opens the popup, through Ref holders read
 * at click time.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SetMonthPopupAction(
    private val popup2: Ref.ObjectRef<MutableState<String>>,
    private val popup: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        popup2.element.value = "MonthOn"
        popup.element.value = true
    }
}
