/*
 * Saves the note for the selected day. It builds a timestamp and a calendar_notes entity from the
 * shared states, then checks that the note and the title are both non-blank. Next it asks the view
 * model whether a note already exists for that date, month and year, and either inserts the new
 * entity or updates the existing one. It then closes the dialog and clears both fields. If a check
 * fails, it shows a toast and leaves every state unchanged.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlin.text.isBlank
import kotlin.text.trim

internal class CalendarSampleCalendarClosure8x1x1x5 constructor(
    private val   monthlist : AtomicReference<List<String>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val Year: AtomicReference<MutableState<Int>?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val calendarTitle: AtomicReference<MutableState<String>?>,
    private val calendarNoter: AtomicReference<MutableState<String>?>,
    private val mainActivity: MainActivity,
    private val mCalendarViewModel: AtomicReference<calendar_note_viewModel?>,
    private val alertDisplayer: AtomicReference<MutableState<Boolean>?>
): Function0<Unit>{
    override fun invoke() {
        val cal: Calendar
        // getInstance starts from the current moment, so dateinmillisecond keeps today's time of
        // day and replaces only the month, year and date.
        cal =Calendar.getInstance()
        // The month index is found from the first three characters of the month name. For example,
        // "September" gives "Sep", and its position in monthlist becomes the month. A name shorter
        // than three characters makes substring throw, and a missing abbreviation makes indexOf
        // return -1.
        cal.set(Calendar.MONTH,monthlist.get()!!.indexOf(month.get()!!.value.substring(0,3)))
        cal.set(Calendar.YEAR,Year.get()!!.value)
        cal.set(Calendar.DATE,dater.get()!!.value)
        // The entity is built before any validation. Title and note are trimmed, but the
        // validation below tests the untrimmed values.
        val calendarNote= calendar_notes(0, date = dater.get()!!.value, month = month.get()!!.value, year = Year.get()!!.value, title = calendarTitle.get()!!.value.trim(), note = calendarNoter.get()!!.value.trim(),dateinmillisecond = cal.timeInMillis)
        // The note is checked before the title, so when both are empty only the description toast
        // appears.
        if(calendarNoter.get()!!.value.isNotEmpty()&&!calendarNoter.get()!!.value.isBlank()){
            if(calendarTitle.get()!!.value.isNotEmpty()&&!calendarTitle.get()!!.value.isBlank()){
                // The date, month and year serve as the lookup key. A true result means a note
                // already exists, so the update path writes the trimmed text instead of inserting
                // a duplicate.
                if(!mCalendarViewModel.get()!!.check_note(dater = dater.get()!!.value, month = month.get()!!.value, year = Year.get()!!.value)){
                    mCalendarViewModel.get()!!.insertdata(calendarNote)
                }else{
                    mCalendarViewModel.get()!!.update_note(dater = dater.get()!!.value, month = month.get()!!.value, year = Year.get()!!.value, note = calendarNoter.get()!!.value.trim(),title = calendarTitle.get()!!.value.trim())
                }
               // The dialog closes and the fields reset only after a successful insert or update.
               alertDisplayer.get()!!.value=false
                calendarNoter.get()!!.value=""
               calendarTitle.get()!!.value=""
            }else{
                utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.label_please_enter_title))
            }
        }else{
            utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.label_please_enter_description))
        }
    }
}
