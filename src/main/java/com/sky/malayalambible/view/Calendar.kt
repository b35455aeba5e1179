/*
 * Builds the festival calendar screen and keeps a local store of festivals filled from a web API.
 * roomhandler checks connectivity, decides whether a request is due, and on a successful reply
 * stores each festival that is not already stored for its date, adding its month and day as
 * unpadded strings. sample_calendar keeps the displayed month, year, dialog flags and selected day
 * in remembered MutableState objects. It reads festivals and notes for that month through view
 * models taken from the activity, so these are the same instances roomhandler writes through. The
 * top-level vars hold what the festival popup shows, and the closures receive them before the
 * popup reads them while composing.
 */
package com.sky.malayalambible.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.Entity.ApiEntity.calendar.festivalstorage
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When false, roomhandler sends a request only in January or when nothing is stored for the year.
 * When true, it sends one every time. Each successful reply with result "1" sets it back to false.
 */
var filterEnable = false

// What the festival popup shows, set by the festival that was tapped
var image = ""
/**
 * Title text of the festival popup, and the text passed with the shared screenshot.
 */
var festival_name = ""
/**
 * Share button colour as a colour string; when empty, the button uses the screen's theme colour
 * instead.
 */
var buttoncolor = ""
var description = ""
/**
 * Drawn in the popup only when image is also non-empty; otherwise the default background
 * composable is shown.
 */
var bitmapForFestivalPopup: Bitmap? = null

/**
 * Both view models come from ViewModelProvider(mainActivity), so they are the same instances the
 * screen uses. When checkForInternet fails, nothing is requested and the screen shows only what is
 * already stored. The Retrofit enqueue is asynchronous, so rows appear after this function
 * returns, through the LiveData the screen observes.
 */
fun roomhandler(mainActivity: MainActivity, festival_year: MutableState<Int>, month: MutableState<Calendar>) {
    val api_festival_viewmodel = ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)
    var festivalroomviewmodel = ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)
    // Debug output only. The isNullOrEmpty guard keeps get(size - 1) from throwing on a year with
    // no rows.
    if(!festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).isNullOrEmpty()) {
        println("getlastfestchedyar"+" "+festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).get(festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).size - 1).last_fetched_year)
    }

        // "M" gives the month number without a leading zero, for example "3" for March. It serves
        // both for the January test and as the stored month string.
        val sdf = SimpleDateFormat(
            "M"
        )

        // "d" gives the day without a leading zero, for example "7". Together with the month, this
        // fits the "d-M-yyyy" pattern the screen parses for festival cards.
        val sdfdate = SimpleDateFormat(
            "d"
        )



    if (checkForInternet(mainActivity)) {

        if (filterEnable == false) {
            // The month comes from the Calendar the screen pins to day 1. A January calendar gives
            // "1", so toInt() == 1 forces a fetch even when the year already has rows.
            val currentMonth = sdf.format(month.value.getTimeInMillis())
            // Fetch in January, or when nothing is stored for this year yet
            if(currentMonth.toInt() == 1 || !festivalroomviewmodel.isavaiable(festival_year.value.toString())) {
                println("statususer Normalcall")
                // The third argument is the last_fetched_year of the last stored row for the year,
                // or "0" when the year has nothing stored.
                api_festival_viewmodel.getcalendarviewmode(
                    utils.CALENDERCATID, festival_year.value.toString(),
                    if(festivalroomviewmodel.isavaiable(festival_year.value.toString())){
                        festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).get(festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).size - 1).last_fetched_year.toString()
                    }else "0"
                ).enqueue(object :
                    Callback<festivalstorage> {
                    // Lint annotation only; it has no effect at run time.
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(
                        call: Call<festivalstorage>,
                        response: Response<festivalstorage>
                    ) {
                        println("responc8evalue" + " " + response.body()?.data)
                        println("checkvaliable" + " " + festivalroomviewmodel.isavaiable(festival_year.value.toString()))

                        // Only HTTP 200 is handled. Any other code, and any result other than "1",
                        // ends silently with nothing stored.
                        if (response.code() == 200) {
                            // body()!! throws if a 200 reply has no body.
                            if (response!!.body()!!.result == "1") {
                                // Resets the flag so the next call goes back to the
                                // January-or-empty test.
                                filterEnable = false


                                for (i in 0 until response.body()!!.data.size) {

                                    // Every row is built with 0 as its first argument. The last
                                    // two arguments are the month and day strings cut from
                                    // festivel_date with sdf and sdfdate.
                                    val local_festival_srorage: local_festival_srorage =
                                        local_festival_srorage(
                                            0,
                                            /* background_image = */ response.body()!!.data.get(i).background_image,
                                            /* book_number = */ response.body()!!.data.get(i).book_number,
                                            /* calendar_id = */ response.body()!!.data.get(i).calendar_id,
                                            /* category_id = */ response.body()!!.data.get(i).category_id,
                                            /* chapter_number = */ response.body()!!.data.get(i).chapter_number,
                                            /* country = */ response.body()!!.data.get(i).country,
                                            /* district = */ response.body()!!.data.get(i).district,
                                            /* fasting_end_date = */ response.body()!!.data.get(i).fasting_end_date,
                                            /* fasting_start_date = */ response.body()!!.data.get(i).fasting_start_date,
                                            /* festivel_date = */ response.body()!!.data.get(i).festivel_date,
                                            /* festivel_description = */ response.body()!!.data.get(i).festivel_description,
                                            /* festivel_image = */ response.body()!!.data.get(i).festivel_image,
                                            /* festivel_short_description = */ response.body()!!.data.get(i).festivel_short_description,
                                            /* festivel_title = */ response.body()!!.data.get(i).festivel_title,
                                            /* festivel_type = */ response.body()!!.data.get(i).festivel_type,
                                            /* last_fetched_year = */ response.body()!!.data.get(i).last_fetched_year,
                                            /* state = */ response.body()!!.data.get(i).state,
                                            /* theme_color = */ response.body()!!.data.get(i).theme_color,
                                            /* verse_number = */ response.body()!!.data.get(i).verse_number,
                                            /* year = */ response.body()!!.data.get(i).year,
                                            sdf.format(response.body()!!.data.get(i).festivel_date),
                                            sdfdate.format(response.body()!!.data.get(i).festivel_date)
                                        )
                                    // Deduplicates by festival date, so refetching a year does not
                                    // add a second row for a date that is already stored.
                                    if (!festivalroomviewmodel.isavaiableFestivalDate(response.body()!!.data.get(i).festivel_date)) {
                                        festivalroomviewmodel.insertdata(local_festival_srorage)
                                    }

                                }

                            }
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                        // A failed call is only logged; nothing is retried, and the stored rows
                        // stay as they were.
                        println("Api Error" + " " + t.message.toString())
                    }
                })
            }
        } else {
            // This branch requests the year's festivals whatever the month and whatever is already
            // stored.
            println("statususer filtercall")
            // Debug output only; the request below takes its value from the last stored row, not
            // from getMaxFetcheryear.
            println("lastfetchedyear" + " " + festivalroomviewmodel.getMaxFetcheryear(festival_year.value.toString()))
            api_festival_viewmodel.getcalendarviewmode(
                utils.CALENDERCATID, festival_year.value.toString(),
                if(festivalroomviewmodel.isavaiable(festival_year.value.toString())){
                    festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).get(festivalroomviewmodel.festivalsOfYear(festival_year.value.toString()).size - 1).last_fetched_year.toString()
                }else "0"
            ).enqueue(object :
                Callback<festivalstorage> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<festivalstorage>,
                    response: Response<festivalstorage>
                ) {
                    println("responc8evalue" + " " + response.body()?.data)
                    println("checkvaliable" + " " + festivalroomviewmodel.isavaiable(festival_year.value.toString()))

                    if (response.code() == 200) {
                        if (response!!.body()!!.result == "1") {
                            // Same handling as the normal branch: the reset sends the next call
                            // back to the January-or-empty test.
                            filterEnable = false


                            for (i in 0 until response.body()!!.data.size) {

                                val local_festival_srorage: local_festival_srorage =
                                    local_festival_srorage(
                                        0,
                                        /* background_image = */ response.body()!!.data.get(i).background_image,
                                        /* book_number = */ response.body()!!.data.get(i).book_number,
                                        /* calendar_id = */ response.body()!!.data.get(i).calendar_id,
                                        /* category_id = */ response.body()!!.data.get(i).category_id,
                                        /* chapter_number = */ response.body()!!.data.get(i).chapter_number,
                                        /* country = */ response.body()!!.data.get(i).country,
                                        /* district = */ response.body()!!.data.get(i).district,
                                        /* fasting_end_date = */ response.body()!!.data.get(i).fasting_end_date,
                                        /* fasting_start_date = */ response.body()!!.data.get(i).fasting_start_date,
                                        /* festivel_date = */ response.body()!!.data.get(i).festivel_date,
                                        /* festivel_description = */ response.body()!!.data.get(i).festivel_description,
                                        /* festivel_image = */ response.body()!!.data.get(i).festivel_image,
                                        /* festivel_short_description = */ response.body()!!.data.get(i).festivel_short_description,
                                        /* festivel_title = */ response.body()!!.data.get(i).festivel_title,
                                        /* festivel_type = */ response.body()!!.data.get(i).festivel_type,
                                        /* last_fetched_year = */ response.body()!!.data.get(i).last_fetched_year,
                                        /* state = */ response.body()!!.data.get(i).state,
                                        /* theme_color = */ response.body()!!.data.get(i).theme_color,
                                        /* verse_number = */ response.body()!!.data.get(i).verse_number,
                                        /* year = */ response.body()!!.data.get(i).year,
                                        sdf.format(response.body()!!.data.get(i).festivel_date),
                                        sdfdate.format(response.body()!!.data.get(i).festivel_date)
                                    )
                                // The same per-date check as the normal branch, so the forced
                                // request cannot duplicate stored dates.
                                if (!festivalroomviewmodel.isavaiableFestivalDate(response.body()!!.data.get(i).festivel_date)) {
                                    festivalroomviewmodel.insertdata(local_festival_srorage)
                                }

                            }

                        }
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                    // Failure is logged only, as in the normal branch.
                    println("Api Error" + " " + t.message.toString())
                }
            })

        }

    }
}

/**
 * The icon is built once, when the object is first accessed, and then reused.
 */
object MyCustomCalendarIcons {
    /**
     * A 24dp icon drawn on a 960-unit viewport, so each unit is 0.025dp; for example, x = 120
     * lands at 3dp. It is filled solid red.
     */
    val event = ImageVector.Builder(
        name = "phase",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportHeight = 960f,
        viewportWidth = 960f
    ).path(
        fill = SolidColor(Color.Red)
    ) {
        // A check mark: from (786.826, 914) it runs up-left 179 units, then the short arm and the
        // long arm, and back to the start.
        moveTo(786.826f, 914f)
        lineToRelative(-179f, -179f)
        lineToRelative(59.913f, -59.913f)
        lineToRelative(119f, 119f)
        lineToRelative(226.978f, -227.044f)
        lineToRelative(60.239f, 60.239f)
        lineTo(786.826f, 914f)
        close()
        // The bottom bar runs from x 120 to 520 and from y 713 to 776, a height of 63.
        moveTo(120f, 776f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(400f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
        // The middle bar is wider, from x 120 to 747, and spans y 466 to 529.
        moveTo(120f, 529f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(627f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
        // The top bar matches the middle one's width and spans y 219 to 282.
        moveTo(120f, 282f)
        verticalLineToRelative(-63f)
        horizontalLineToRelative(627f)
        verticalLineToRelative(63f)
        horizontalLineTo(120f)
        close()
    }.build()


}

// The festival calendar (route "home", Screen.CalendarScreen): the month grid with today, festivals and notes
// marked, the month and year pickers, the month's festivals and notes under two tabs, the festival popup, the
// note dialog and the confirm dialog for deleting a note.
@Composable
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController) {
    // "MMMM" gives the full month name in the default locale. The month state holds this name, and
    // it keys the note queries.
    val month_date = SimpleDateFormat("MMMM")
    // Month number without padding, for example "3"; it keys the festival query, matching the
    // strings roomhandler stores.
    val month_number = SimpleDateFormat("M")
    val current_date_format = SimpleDateFormat("d")
    val current_year_format = SimpleDateFormat("yyyy")
    val formatter12 = SimpleDateFormat("d-M-yyyy")
    // Every AtomicReference in this function is created fresh on each recomposition. State
    // survives only through the remembered MutableState held inside it.
    val dayOfTheWeek = AtomicReference<SimpleDateFormat?>(SimpleDateFormat("EEEE"))
    val monthlist = AtomicReference<List<String>?>(
        listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    )
    val start = remember { Calendar.getInstance() }
    val month = AtomicReference<MutableState<String>?>(remember { mutableStateOf(month_date.format(start.timeInMillis)) })
    val festival_year = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(start.get(Calendar.YEAR)) })
    // One less than the month's length; March gives 31 - 1 = 30.
    val days = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(start.getActualMaximum(Calendar.DAY_OF_MONTH) - 1) })
    // apply returns start itself after setting it to the 1st, so the state holds the shared
    // instance.
    val calendar = AtomicReference<MutableState<Calendar>?>(remember { mutableStateOf(start.apply { set(Calendar.DAY_OF_MONTH, 1) }) })
    val daystartwith = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(start.get(Calendar.DAY_OF_WEEK)) })
    // Step values passed to the next-month and previous-month closures.
    val increment = AtomicReference<Int?>(1)
    val decrement = AtomicReference<Int?>(1)
    val now = AtomicReference<Long?>(System.currentTimeMillis())
    val currentdtae = AtomicReference<Date?>(formatter12.parse(formatter12.format(Date())))

    // popup opens a picker, and popup2 chooses which one: "MonthOn" for months, "YearOn" for
    // years.
    val popup = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val popup2 = AtomicReference<MutableState<String>?>(remember { mutableStateOf("") })
    // Shows the note dialog for the day held in dater; delete shows the confirmation dialog for
    // removing a note.
    val alert_displayer = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val delete = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val dater = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(1) })
    val calendar_noter = AtomicReference<MutableState<String>?>(remember { mutableStateOf("") })
    val calendar_title = AtomicReference<MutableState<String>?>(remember { mutableStateOf("") })
    // Shows the festival popup; BitmapLoader shows a blocking spinner; festivalindexgetter holds
    // the tapped festival's index.
    val popupfestival = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val BitmapLoader = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val festivalindexgetter = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })
    // Captured by the Share button, so the shared image is whatever ScreenshotBox currently draws.
    val screenshotState = rememberScreenshotState()
    val pagerState = rememberPagerState()

    // In dark mode the theme is black. Otherwise it is the stored theme string, or utils.theme
    // when that string is empty. parseColor throws IllegalArgumentException on a string it cannot
    // parse.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val themecolor = if (dark) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme).ifEmpty { utils.theme }
    val card_color = AtomicReference<Color?>(if (dark) Color.DarkGray else Color.White)
    val whitecolor = AtomicReference<Color?>(Color.White)
    val blackcolor = AtomicReference<Color?>(if (dark) Color.White else Color.Black)
    // Palette handed to the festival cells.
    val random_color = AtomicReference<ArrayList<String>?>(arrayListOf("#F8BC45", "#4285F4", "#3CF9FE", "#fb3958"))
    // Chooses between two layout sets: tablets get a LazyColumn of festivals, a two-column notes
    // grid and their own header and next-month closures.
    val tab = TabDevice(mainActivity)

    // Taken from the activity's ViewModelProvider, so these are the instances roomhandler inserts
    // through.
    val festivalroomviewmodel = AtomicReference<local_festival_srotage_viewmodel?>(
        ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)
    )
    val calendar_note = AtomicReference<calendar_note_viewModel?>(
        ViewModelProvider(mainActivity).get(calendar_note_viewModel::class.java)
    )
    // read so that festivals stored by roomhandler show at once
    festivalroomviewmodel.get()!!.getGetalldata().observeAsState().value
    // Read synchronously on every recomposition, not observed. The observation of getGetalldata
    // above is what recomposes after an insert. The keys are the month number and year, for
    // example "3" and "2024".
    val allvaluegetter_festival = AtomicReference<ArrayList<local_festival_srorage>?>(
        ArrayList(festivalroomviewmodel.get()!!.get_everymonth_festivals(
            month_number.format(calendar.get()!!.value.timeInMillis), festival_year.get()!!.value.toString()
        ))
    )
    // remember is keyed on month name and year, so the LiveData query is rebuilt only when either
    // changes. Until it emits, the list is empty.
    val allvaluegetter = AtomicReference<ArrayList<calendar_notes>?>(ArrayList(
        remember(month.get()!!.value, festival_year.get()!!.value) {
            calendar_note.get()!!.getdatabyyearandmonth_list(month.get()!!.value, festival_year.get()!!.value)
        }.observeAsState(listOf()).value
    ))
    // Day numbers of the displayed month that have notes, handed to the day grid.
    val cal_value = AtomicReference<List<Int>?>(
        remember(month.get()!!.value, festival_year.get()!!.value) {
            calendar_note.get()!!.getdate(month.get()!!.value, festival_year.get()!!.value)
        }.observeAsState(listOf()).value
    )

    // the app info, then the year's festivals on the first show; the festivals of each other year shown
    LaunchedEffect(festival_year.get()!!.value) {
        // The first run goes through check_API_INFOCalender; later runs call roomhandler directly.
        // The key is the year only, so moving to another month in the same year does not start a
        // fetch.
        if (!calenderAppinfocall) check_API_INFOCalender(mainActivity, festival_year.get()!!, calendar.get()!!)
        else roomhandler(mainActivity, festival_year.get()!!, calendar.get()!!)
    }
    // Uses the same closure as the back arrow, so both leave the screen the same way.
    BackHandler(onBack = CalendarSampleCalendarClosure1x1x1x1(navController))

    Column(Modifier.fillMaxSize().background(if (dark) Color.Black else Color.White)) {
        TopAppBar(backgroundColor = Color(android.graphics.Color.parseColor(themecolor))) {
            Box(Modifier.fillMaxSize()) {
                Icon(
                    Icons.Filled.KeyboardArrowLeft, "",
                    Modifier.size(utils.iconfortopbar.dp).align(Alignment.CenterStart)
                        .clickable(onClick = CalendarSampleCalendarClosure1x1x1x1(navController)),
                    tint = Color.White
                )
                Text(
                    stringResource(R.string.festival_cal), Modifier.align(Alignment.Center), Color.White,
                    getNonScaledSp(utils.fontsizefortoppar), fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        Row(Modifier.fillMaxWidth().height(50.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(R.drawable.leftarrow), "previous month", Modifier.padding(10.dp).clickable(
                    onClick = CalendarSampleCalendarClosure1x2x1x1x2(
                        calendar, decrement, month, month_date, festival_year, days, daystartwith, dayOfTheWeek
                    )
                )
            )
            Box(Modifier.weight(1f)) {
                // The header differs only by device type; both versions receive popup and popup2
                // so tapping the month or year can open a picker.
                if (tab) CalendarSampleCalendarClosure1x2x1x1x1(month, festival_year, popup2, popup)()
                else CalendarHeaderContent(objectRef(month.get()!!), objectRef(popup2.get()!!), objectRef(popup.get()!!), objectRef(festival_year.get()!!))()
            }
            Image(
                painterResource(R.drawable.rightarrow), "next month", Modifier.padding(10.dp).clickable(
                    onClick = if (tab) CalendarSampleCalendarClosure1x2x1x1x3(
                        calendar, increment, days, month, month_date, festival_year, daystartwith, dayOfTheWeek
                    ) else CalendarSampleCalendarClosure2x2x1x1x1x3(
                        calendar, increment, days, month, month_date, festival_year, daystartwith, dayOfTheWeek
                    )
                )
            )
        }
        // Seven columns, one per weekday. The closures use daystartwith and days to lay out the
        // month's cells.
        LazyVerticalGrid(
            GridCells.Fixed(7),
            content = if (tab) CalendarSampleCalendarClosure1x2x1x3(
                days, daystartwith, monthlist, month, festival_year, formatter12, card_color, festivalroomviewmodel,
                month_number, calendar, current_date_format, month_date, current_year_format, whitecolor, currentdtae,
                cal_value, alert_displayer, dater, calendar_note, calendar_noter, calendar_title, blackcolor
            ) else CalendarSampleCalendarClosure2x2x1x3(
                days, daystartwith, monthlist, month, festival_year, formatter12, card_color, festivalroomviewmodel,
                month_number, calendar, current_date_format, month_date, current_year_format, currentdtae,
                cal_value, alert_displayer, dater, calendar_note, calendar_noter, calendar_title, blackcolor
            )
        )
        // pagerState is also passed to HorizontalPager below: page 0 lists festivals and page 1
        // lists notes.
        tapRow(
            listOf(stringResource(R.string.festival_cal), stringResource(R.string.note)),
            if (dark) "#FFFFFF" else "#000000", if (dark) "#000000" else "#FFFFFF", 50, 3, themecolor, pagerState
        )
        HorizontalPager(count = 2, state = pagerState, modifier = Modifier.weight(1f)) { page ->
            if (page == 0) {
                // An empty month shows the no-data item instead of an empty list.
                if (allvaluegetter_festival.get()!!.isEmpty()) CalendarNoDataItem(longRef(blackcolor.get()!!))
                else if (tab) LazyColumn {
                    items(allvaluegetter_festival.get()!!.size) { index ->
                        Card(
                            Modifier.height(130.dp).fillMaxWidth().padding(10.dp).clickable(
                                onClick = CalendarSampleCalendarClosure1x3x2x1x1x1x1(
                                    allvaluegetter_festival, index, monthlist, mainActivity, popupfestival, BitmapLoader, festivalindexgetter
                                )
                            ),
                            RoundedCornerShape(10.dp), card_color.get()!!, elevation = 10.dp
                        ) {
                            CalendarFestivalCell(
                                objectRef(currentdtae.get()!!),
                                formatter12.parse(allvaluegetter_festival.get()!![index].let { it.date + "-" + it.month + "-" + it.year }) as Date,
                                objectRef(random_color.get()!!), objectRef(allvaluegetter_festival.get()!!), index, longRef(blackcolor.get()!!)
                            ).Content()
                        }
                    }
                } else LazyVerticalGrid(
                    GridCells.Fixed(1), Modifier.fillMaxSize(),
                    content = CalendarSampleCalendarClosure2x3x1(
                        allvaluegetter_festival, formatter12, card_color, mainActivity, popupfestival, BitmapLoader,
                        festivalindexgetter, currentdtae, random_color, blackcolor
                    )
                )
            } else {
                // Notes fill two columns on a tablet and one otherwise.
                if (allvaluegetter.get()!!.isEmpty()) CalendarNoDataItem(longRef(blackcolor.get()!!))
                else LazyVerticalGrid(
                    GridCells.Fixed(if (tab) 2 else 1), Modifier.fillMaxSize(),
                    content = CalendarSampleCalendarClosure2x3x3(
                        allvaluegetter, monthlist, formatter12, card_color, delete, alert_displayer, dater, month,
                        festival_year, calendar_noter, calendar_note, calendar_title, currentdtae, blackcolor
                    )
                )
            }
        }
    }

    // Both flags must agree: popup alone opens nothing unless popup2 names the picker.
    if (popup.get()!!.value && popup2.get()!!.value == "MonthOn") {
        Dialog(onDismissRequest = CalendarSampleCalendarClosure4x1x2(popup2, popup)) {
            LazyVerticalGrid(
                GridCells.Fixed(3), Modifier.background(Color.White),
                content = CalendarSampleCalendarClosure4x1x1(
                    monthlist, festival_year, current_year_format, now, month, month_number, calendar, days,
                    month_date, daystartwith, popup2, popup
                )
            )
        }
    }
    if (popup.get()!!.value && popup2.get()!!.value == "YearOn") {
        Dialog(onDismissRequest = CalendarSampleCalendarClosure6x1x2(popup2, popup)) {
            LazyVerticalGrid(
                GridCells.Fixed(3), Modifier.background(Color.White),
                content = CalendarSampleCalendarClosure6x1x1(
                    current_year_format, festival_year, calendar, days, month, month_date, daystartwith,
                    dayOfTheWeek, popup2, popup
                )
            )
        }
    }
    // The note dialog receives the day in dater and the current month and year. The
    // AtomicReference numbers are text sizes and dp dimensions passed to the closure.
    if (alert_displayer.get()!!.value) {
        Dialog(onDismissRequest = CalendarSampleCalendarClosure8x1x1x1x1(alert_displayer)) {
            CalendarSampleCalendarClosure8x1(
                android.graphics.Color.parseColor(themecolor), calendar_note, dater, month, festival_year, mainActivity,
                AtomicReference(20), AtomicReference(16), alert_displayer, calendar_title, AtomicReference(500.dp),
                AtomicReference(280.dp), calendar_noter, AtomicReference(200.dp), AtomicReference(150.dp), monthlist
            )()
        }
    }
    // The dismiss action and "No" share the cancel action. Only "Yes" passes the note view model
    // with the day, month and year for deletion.
    if (delete.get()!!.value) {
        AlertDialog(
            onDismissRequest = CalendarCancelDeleteAction(objectRef(delete.get()!!)),
            text = { Text(stringResource(R.string.label_do_you_want_delete_this_notes)) },
            confirmButton = {
                TextButton(
                    onClick = CalendarConfirmDeleteAction(
                        objectRef(delete.get()!!), objectRef(calendar_note.get()!!), objectRef(dater.get()!!),
                        objectRef(month.get()!!), objectRef(festival_year.get()!!)
                    )
                ) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = CalendarCancelDeleteAction(objectRef(delete.get()!!))) { Text(stringResource(R.string.no)) }
            }
        )
    }
    // onDismissRequest does nothing, so a back press or outside tap cannot close the spinner; it
    // stays until BitmapLoader is set false.
    if (BitmapLoader.get()!!.value) {
        Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
    }
    // The popup reads the top-level vars while composing, so they must be set before popupfestival
    // turns true.
    if (popupfestival.get()!!.value) {
        Dialog(onDismissRequest = { popupfestival.get()!!.value = false }) {
            Column(Modifier.background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
                ScreenshotBox(screenshotState = screenshotState) {
                    Box(Modifier.height(300.dp).width(300.dp)) {
                        // The local copy lets the null check smart-cast, which a top-level var
                        // does not allow.
                        val bitmap = bitmapForFestivalPopup
                        if (image.isNotEmpty() && bitmap != null) {
                            Image(bitmap.asImageBitmap(), "", Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
                        } else ComposableSingletonsCalendarKtClosure()
                        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(date, color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize))
                            Text(festival_name, color = Color.White, fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold)
                            Text(description, color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize))
                        }
                    }
                }
                // capture() runs at click time and takes the current ScreenshotBox content;
                // festival_name goes with it as the share text.
                Button(
                    onClick = { utils.shareImageBitmap(screenshotState.capture(), festival_name, mainActivity) },
                    Modifier.padding(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor(buttoncolor.ifEmpty { themecolor }))
                    )
                ) { Text(stringResource(R.string.label_share), color = Color.White) }
            }
        }
    }
}

/**
 * Wraps a value in Kotlin's Ref.ObjectRef, the holder type the cell and action classes take.
 */
private fun <T> objectRef(value: T) = Ref.ObjectRef<T>().apply { element = value }

/**
 * Color.value is a packed ULong; toLong keeps its bits unchanged in a Long for Ref.LongRef.
 */
private fun longRef(color: Color) = Ref.LongRef().apply { element = color.value.toLong() }
