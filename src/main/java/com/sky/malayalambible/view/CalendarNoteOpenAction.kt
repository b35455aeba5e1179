/*
 * Click handler for opening a note card. It raises alert_displayer, copies the tapped note's date,
 * month and year into the shared dater, month and festival_year states, and then loads the note
 * body and title for that date from the view model into calendar_noter and calendar_title. Every
 * write happens inside this one handler, so the next recomposition sees all of them together.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref.ObjectRef

@Suppress("LocalVariableName")
internal class CalendarNoteOpenAction(
    @JvmField val dater: ObjectRef<MutableState<Int>>,
    @JvmField val index: Int,
    @JvmField val allvaluegetter: ObjectRef<ArrayList<calendar_notes>>,
    @JvmField val month: ObjectRef<MutableState<String>>,
    @JvmField val festival_year: ObjectRef<MutableState<Int>>,
    @JvmField val calendar_noter: ObjectRef<MutableState<String>>,
    @JvmField val calendar_note: ObjectRef<calendar_note_viewModel>,
    @JvmField val calendar_title: ObjectRef<MutableState<String>>,
    @JvmField val alert_displayer: ObjectRef<MutableState<Boolean>>
): () -> Unit{
    override fun invoke() {
        alert_displayer.element.value = true
        dater.element.value = allvaluegetter.element[index].date
        month.element.value = allvaluegetter.element[index].month
        festival_year.element.value = allvaluegetter.element[index].year
        // getnote and gettitle are each called with the same three fields, so two separate lookups
        // are made for one key; index must still be valid in the list when the click arrives.
        calendar_noter.element.value = calendar_note.element.getnote(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
        calendar_title.element.value = calendar_note.element.gettitle(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
    }
}
