/*
 * Click handler for a note's close icon: it copies that note's date into dater and sets delete to
 * true, leaving removal to the confirm action or dismissal to the cancel action.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import kotlin.jvm.internal.Ref.ObjectRef

@Suppress("LocalVariableName")
internal class CalendarNoteDeleteAction(
    @JvmField val dater: ObjectRef<MutableState<Int>>,
    @JvmField val index: Int,
    @JvmField val allvaluegetter: ObjectRef<ArrayList<calendar_notes>>,
    @JvmField val delete: ObjectRef<MutableState<Boolean>>
    ): () -> Unit {
    override fun invoke() {
        // index is looked up in the list as it stands at click time, so an entry must still exist
        // at that position.
        dater.element.value = allvaluegetter.element[index].date
        delete.element.value = true
    }
}
