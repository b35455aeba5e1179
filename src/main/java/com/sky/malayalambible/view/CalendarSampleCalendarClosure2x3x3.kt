/*
 * Supplies the content of a lazy grid. When invoked with a grid scope, it registers one item for
 * each element of the list held in allvaluegetter. Each item's content is built by a new
 * CalendarSampleCalendarClosure2x3x3x1, which gets every shared reference and is then called with
 * the item scope and the item index. Nothing is read at construction, so the caller must fill
 * allvaluegetter before invoke runs.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure2x3x3(
    private val allvaluegetter: AtomicReference<ArrayList<calendar_notes>?>,
    private val monthlist: AtomicReference<List<String>?>,
    private val formatter12: SimpleDateFormat,
    private val card_color: AtomicReference<Color?>,
    private val delete: AtomicReference<MutableState<Boolean>?>,
    private val alert_displayer: AtomicReference<MutableState<Boolean>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festival_year: AtomicReference<MutableState<Int>?>,
    private val calendar_noter: AtomicReference<MutableState<String>?>,
    private val calendar_note: AtomicReference<calendar_note_viewModel?>,
    private val calendar_title: AtomicReference<MutableState<String>?>,
    private val currentdtae: AtomicReference<Date?>,
    private val blackcolor: AtomicReference<Color?>,
) : Function1<LazyGridScope, Unit> {
    /**
     * The item count is read once from the list here. A null list reference fails with
     * NullPointerException through !!, and an empty list adds no cells. The references themselves
     * are passed on to the cells, not their current values, so each cell reads whatever they hold
     * when it runs.
     */
    override fun invoke(gridscope: LazyGridScope) {
        // One grid cell per stored calendar note
        gridscope.items(
            allvaluegetter.get()!!.size,
            itemContent = { CalendarSampleCalendarClosure2x3x3x1(
                allvaluegetter,
                monthlist,
                formatter12,
                card_color,
                delete,
                alert_displayer,
                dater,
                month,
                festival_year,
                calendar_noter,
                calendar_note,
                calendar_title,
                currentdtae,
                blackcolor
            )(this, it) }
        )
    }
}
