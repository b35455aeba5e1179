/*
 * Click handler that sets the shared delete flag back to false and makes no call to the view
 * model.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef

@Suppress("LocalVariableName")
internal class CalendarCancelDeleteAction(
    @JvmField val delete: ObjectRef<MutableState<Boolean>>
): () -> Unit {
    override fun invoke() {
        delete.element.value = false
    }
}
