/*
 * Sets the shared delete flag to true when invoked, so composables reading that state recompose.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal class ShowDeleteAction(
    private val deleteState: Ref.ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        deleteState.element.value = true
    }
}
