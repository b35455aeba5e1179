/*
 * Click handler that confirms a deletion: it clears the shared delete flag, then asks the view
 * model to delete the note keyed by the current dater, month and festival_year values. Each input
 * is a ref read at click time, so it uses whatever those states hold when tapped.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref.ObjectRef

@Suppress("LocalVariableName")
internal class CalendarConfirmDeleteAction(
    @JvmField val delete: ObjectRef<MutableState<Boolean>>,
    @JvmField val calendar_note: ObjectRef<calendar_note_viewModel>,
    @JvmField val dater: ObjectRef<MutableState<Int>>,
    @JvmField val month: ObjectRef<MutableState<String>>,
    @JvmField val festival_year: ObjectRef<MutableState<Int>>,
): () -> Unit {
    override fun invoke() {
        // The flag is cleared before the delete call, so it is already false even if delete_note
        // throws.
        delete.element.value = false
        calendar_note.element.delete_note(dater.element.value,month.element.value,festival_year.element.value)
    }
}
