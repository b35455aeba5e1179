/*
 * Holds helpers for the calendar screen: a weekday lookup, a tablet check, a tab row that drives a
 * pager, a screenshot state holder, a settings fetch and an image download. check_API_INFOCalender
 * sets a top-level flag and sends an asynchronous request. When the response reports success, it
 * writes ids and audio settings to shared storage and then passes festival_year and calendar to
 * roomhandler. bitmapConvert raises circlealert while a bitmap downloads into
 * bitmapForFestivalPopup, then lowers it and sets popupopen. tapRow and tapRowItem share one
 * coroutine scope and the pager state, so the highlighted tab follows the current page.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.PagerState
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sky.malayalambible.Entity.ApiEntity.audiobible.BibleAudioInfo
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Set to true as soon as check_API_INFOCalender starts, before any response arrives, so it records
 * that the request was sent, not that it succeeded.
 */
var calenderAppinfocall = false
var date = ""

/**
 * Parses a dd-MM-yyyy string and formats it with the full day-of-week pattern in the default
 * locale. Input that does not fit the pattern makes parse throw ParseException.
 */
fun getday(input: String): String {

    val  inputFormat = SimpleDateFormat("dd-MM-yyyy")
    val  d: Date  = inputFormat.parse(input)

    val day: String = SimpleDateFormat("EEEE").format(d)

    return day

}

// A device counts as a tablet when its shorter side exceeds 480dp and its longer side exceeds 640dp.
fun TabDevice(context: Context): Boolean {
    // Uses the real display size, including system bars. Both sides are converted to dp and then
    // ordered, so portrait and landscape give the same answer.
    val point = Point()
    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    manager.defaultDisplay.getRealSize(point)
    point.x = pxToDp(manager, point.x)
    point.y = pxToDp(manager, point.y)
    val shortSide: Int
    val longSide: Int
    if (point.x > point.y) {
        shortSide = point.y
        longSide = point.x
    } else {
        shortSide = point.x
        longSide = point.y
    }
    return shortSide > 480 && longSide > 640
}

/**
 * Computes px / densityDpi * 160 and rounds to the nearest int; e.g. 1080 px at 420 dpi gives
 * 1080/420*160 ≈ 411.4, so 411. Float division keeps the fraction until the rounding.
 */
fun pxToDp(windowManager: WindowManager, px: Int): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return (px.toFloat() / metrics.densityDpi * 160).roundToInt()
}

@Composable
fun tapRow(titles: List<String>, titlecolor:String, background:String,height:Int ,indicatorheight:Int,
           indicatorcolor:String, pagerstate: PagerState,    radius: Int = 0,
           start_end_padding : Int  = 0){
    // The list always has exactly two entries, and tapRowItem indexes it by tab position, so
    // titles may hold at most two items.
    val iconids = mutableListOf<Int>()
    val context= LocalContext.current
    // APPTYPE 2 selects the alternate festival icon for the first tab; the second tab always gets
    // the notes icon.
    if(  utils.APPTYPE==2){
        iconids.add(R.drawable.quran_festival)
    }else{
        iconids.add(R.drawable.festival)
    }
    iconids.add(R.drawable.notes)
    // The scope is remembered across recompositions so that tab clicks can start pager scrolling
    // from outside composition.
    val coroutineScope = rememberCoroutineScope()

    // One column per title keeps every tab in a single row. The indicator colour fills the grid
    // background, so it shows through the side padding and the clipped corners.
    LazyVerticalGrid(
        columns =GridCells.Fixed( titles.size),
        Modifier
            .clip( RoundedCornerShape(radius.dp))
            .padding(start = start_end_padding.dp, end = start_end_padding.dp, top = 0.dp, bottom = 0.dp)
            .background(Color(android.graphics.Color.parseColor(indicatorcolor)))
    ) {
        items(titles.size) { index ->
           tapRowItem(background,height,pagerstate,indicatorheight,coroutineScope,context,iconids,titlecolor,titles,index)
        }
    }
}

// One tab of tapRow: its icon and title; the shown page gets the indicator line, a tap scrolls the pager there.
@Composable
fun tapRowItem(background: String, height: Int, pagerstate: PagerState, indicatorheight: Int,
               coroutineScope: CoroutineScope, context: Context, iconids: List<Int>, titlecolor: String,
               titles: List<String>, index: Int) {
    // SpaceBetween keeps the icon row at the top and the indicator bar at the bottom edge. The
    // Row's weight(1f) takes the remaining height, leaving the bar its full indicatorheight.
    Column(
        Modifier
            .height(height.dp)
            .background(Color(android.graphics.Color.parseColor(background)))
            .clickable(onClick = CalendarTapRowClosure1x1x1(AtomicReference(coroutineScope), pagerstate, index)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(iconids[index]), null, Modifier.padding(end = 5.dp))
            Text(titles[index], color = Color(android.graphics.Color.parseColor(titlecolor)))
        }
        // currentPage is read during composition, so each tab recomposes when the page changes and
        // only the current page's tab draws the bar.
        if (pagerstate.currentPage == index) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(indicatorheight.dp)
                    .background(Color(android.graphics.Color.parseColor(titlecolor)))
            )
        }
    }
}

@Composable
fun rememberScreenshotState(
    timeoutInMillis: Long = 20
): ScreenshotState {
    // remember keeps one ScreenshotState per call site. timeoutInMillis is read only on first
    // composition, so later values passed in are ignored.
    return remember { ScreenshotState(timeoutInMillis) }
}
fun check_API_INFOCalender(mainActivity: MainActivity, festival_year: MutableState<Int>,calendar: MutableState<Calendar> ) {
    calenderAppinfocall = true
    // Scoping the provider to the activity returns the same view model instance each time this is
    // called from that activity.
    val viewmodel = ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]
    // Only the package name is passed; the other three arguments are empty strings.
    val call = viewmodel.audiobible_viewmodel("", "", "com.sky.malayalambible", "")


    call.enqueue(object : Callback<audiobible?> {
        override fun onResponse(call1: Call<audiobible?>, response: Response<audiobible?>) {
            // On a non-success HTTP status the method returns quietly: nothing is stored and
            // roomhandler is not called.
            if (!response.isSuccessful) {
                return
            }
            println("onResponse Failure " + response.body()!!.data)
            // Settings are stored only when result equals "1" by string content; any other result
            // leaves the stored values as they were.
            if (response.body()!!.result.equals("1")) {
                utils.sharedHelper.putString(
                    mainActivity, "imagecatid",
                    response.body()!!.data.image_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity, "textcatid",
                    response.body()!!.data.quote_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity, "videocatid",
                    response.body()!!.data.video_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity, "wallcatid",
                    response.body()!!.data.wallpaper_cat_id
                )
                utils.sharedHelper.putString(
                    mainActivity, "verseditid",
                    response.body()!!.data.verse_editor_app_id
                )
                // All audio-related keys come from this nested object, while the push, ad and
                // native-row keys come from data itself.
                val bible_audio_info: BibleAudioInfo = response.body()!!.data.bible_audio_info
                val data = response.body()!!.data
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_baseurl,
                    bible_audio_info.audio_basepath
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_basepath_type,
                    bible_audio_info.audio_basepath_type
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audiobibleisenable,
                    bible_audio_info.is_show_mp3_audio
                )
                utils.sharedHelper.putString(mainActivity, utils.PUSH_APP_ID, data.push_appid)
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.RewardedAdid,
                    data.ads_google_reward_id_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechisenable,
                    bible_audio_info.is_text_to_speech_available_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechlanguagecode,
                    bible_audio_info.text_to_speech_language_code_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.nativeadrow,
                    data.show_native_ads_row
                )

                // Called only after every putString above and only on result "1", so it is never
                // reached on an error status, another result, or failure.
                roomhandler(mainActivity,festival_year,calendar)


            }
        }

        // Network or conversion failures are only logged; calenderAppinfocall stays true.
        override fun onFailure(call1: Call<audiobible?>, t: Throwable) {
            println("failure " + t.message)
        }
    })
}

fun bitmapConvert(mainActivity: MainActivity, urls: String, popupopen: MutableState<Boolean>,circlealert:MutableState<Boolean>) {

    object :
        utils.Companion.AsyncTaskCoroutine<Int?, Boolean?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Turns the loading indicator on before the download starts.
            circlealert.value=true
        }

        override fun doInBackground(vararg params: Int?): Boolean? {
            // Any IOException is printed and swallowed. bitmapForFestivalPopup then keeps its
            // previous value, and true is still returned.
            try {

                val url: java.net.URL? = java.net.URL(urls)
                // instrument wraps the connection so Firebase Performance records the request; the
                // cast requires an http or https URL.
                val connection: java.net.HttpURLConnection = FirebasePerfUrlConnection.instrument(url!!.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                // decodeStream returns null when the data is not a decodable image, and that null
                // is stored as-is.
                var myBitmap: android.graphics.Bitmap? = BitmapFactory.decodeStream(input)
                 bitmapForFestivalPopup = myBitmap
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return true
        }
        /**
         * Runs on every path, so the loader is always cleared and the popup opens even if the
         * download failed or decoding produced null.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            System.out.println("postbibtmapis "+bitmapForFestivalPopup)
            circlealert.value=false
            popupopen.value=true
        }
    }.execute<Unit>()
}
