/*
 * Fills a lazy grid with one card per stored festival, and each card's content shows the
 * festival's parsed date through CalendarSampleCalendarClosure2x3x1x1x2. Tapping a card copies
 * that festival's colour, image, title and description, plus a formatted date, into package-level
 * variables. It then either opens the festival popup at once or passes the image to bitmapConvert
 * along with the popup and loader states. Last, it records the tapped index in
 * festivalIndexGetter.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

internal class CalendarSampleCalendarClosure2x3x1(
    private val festivalList: AtomicReference<ArrayList<local_festival_srorage>?>,
    private val formatter12: SimpleDateFormat,
    private val cardColor: AtomicReference<Color?>,
    private val mainActivity: MainActivity,
    private val popupFestival: AtomicReference<MutableState<Boolean>?>,
    private val bitmapLoader: AtomicReference<MutableState<Boolean>?>,
    private val festivalIndexGetter: AtomicReference<MutableState<Int>?>,
    private val currentDate: AtomicReference<Date?>,
    private val randomColor: AtomicReference<ArrayList<String>?>,
    private val blackColor: AtomicReference<Color?>
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(festivalList.get()!!.size) { index ->
            val dateString = festivalList.get()!![index].date +"-"+festivalList.get()!![index].month+"-"+festivalList.get()!![index].year
            // Joins the entry's date, month and year with hyphens and parses the result with
            // formatter12. If the pattern rejects that string, parse throws during composition.
            val date = formatter12.parse(dateString) as Date
            // The click handler runs toInt on the month, year and date, so a non-numeric stored
            // field throws. The month is lowered by one because Calendar months count from zero: a
            // stored "12" sets Calendar.MONTH to 11. The date is written through its fully
            // qualified name because a local val date shadows the package-level one.
            Card(
                modifier = Modifier
                    .height(130.dp)
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 0.dp)

                    .clickable(
                        onClick = {
                            println("onclick Image ${festivalList.get()!![index].background_image}")
                            buttoncolor = festivalList.get()!![index].theme_color
                            image = festivalList.get()!![index].background_image
                            festival_name = festivalList.get()!![index].festivel_title
                            description = festivalList.get()!![index].festivel_short_description
                            val formatterDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                            var calendar = Calendar.getInstance()
                            calendar.set(Calendar.MONTH, festivalList.get()!![index].month.toInt() - 1)
                            calendar.set(Calendar.YEAR, festivalList.get()!![index].year.toInt())
                            calendar.set(Calendar.DATE, festivalList.get()!![index].date.toInt())
                            val date = formatterDate.format(calendar.timeInMillis)
                            com.sky.malayalambible.view.date = date
                            // Without a background image the popup opens directly
                            if (image.isNullOrEmpty()){
                                // On this path only the popup flag changes, and bitmapLoader is
                                // left as it is.
                                popupFestival.get()!!.value = true
                            }
                            else {
                                // Both states are passed as MutableState objects, so bitmapConvert
                                // can change them itself. festivalIndexGetter is still set after
                                // this call returns.
                                bitmapConvert(mainActivity,image, popupFestival.get()!!, bitmapLoader.get()!!)
                            }

                            festivalIndexGetter.get()!!.value = index

                        }
                    ),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = cardColor.get()!!,
                elevation = 10.dp,
                content = { CalendarSampleCalendarClosure2x3x1x1x2(currentDate, date, randomColor, festivalList, index, blackColor)() }
            )
        }
    }
}
