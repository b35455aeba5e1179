/*
 * Handles a click on the festival entry at a fixed index. It copies that entry's image, title,
 * theme color and description into the variables image, festival_name, buttoncolor and
 * description, and stores a date string built from its day, month and year. If the entry has an
 * image, bitmapConvert receives the popup and loader states. Otherwise the popup opens at once.
 * Last, the index is recorded in festivalindexgetter.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Each instance is bound to one list position, and index must be within allvaluegetter_festival.
 */
internal class CalendarSampleCalendarClosure1x3x2x1x1x1x1(private val allvaluegetter_festival: AtomicReference<ArrayList<local_festival_srorage>?>,
    private val index: Int,
    private val monthlist: AtomicReference<List<String>?>,
    private val mainActivity: MainActivity,
    private val popupfestival: AtomicReference<MutableState<Boolean>?>,
    private val BitmapLoader: AtomicReference<MutableState<Boolean>?>,
    private val festivalindexgetter: AtomicReference<MutableState<Int>?>
): () -> Unit {
    override fun invoke() {
        println("onclick Image ${allvaluegetter_festival.get()!![index].background_image}")
        image = allvaluegetter_festival.get()!![index].background_image
        festival_name = allvaluegetter_festival.get()!![index].festivel_title
        buttoncolor = allvaluegetter_festival.get()!![index].theme_color
        description = allvaluegetter_festival.get()!![index].festivel_short_description

        SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val festivaldate = allvaluegetter_festival.get()!![index].date
        // The month is a 1-based numeric string, so "3" selects monthlist[2]. toInt throws on
        // non-numeric text, and substring throws if the name has fewer than three characters.
        val festivalmonth = (monthlist.get()!![allvaluegetter_festival.get()!![index].month.toInt()-1]).substring(0, 3)
        val festivalyear = allvaluegetter_festival.get()!![index].year
        // Joins the parts with hyphens, so day 5 in month 3 gives a string that starts with
        // 5-Mar-.
        date = "$festivaldate-$festivalmonth-$festivalyear"

        // The MutableState objects themselves are passed on, not their current values.
        if(!image.isNullOrEmpty()){
            bitmapConvert(mainActivity, image, popupfestival.get()!!, BitmapLoader.get()!!)
        }else{
            popupfestival.get()!!.value = true
        }
        // Written after either branch, so the chosen index is always recorded.
        festivalindexgetter.get()!!.value = index

    }
}
