/*
 * Renders the daily-verse screen in Jetpack Compose, with a themed top bar, a loading spinner or a
 * fixed nine-row list built from the verse-of-the-day view model, and a loader overlay.
 * Preferences read through utils.sharedHelper decide the font, the dark background and the bar
 * color. The activity-scoped view models, the color list, the clipboard, the toast flag and the
 * loader state are passed into each row's closure, so rows and screen work on the same state. Two
 * helpers format timestamps as English weekday names, and a task wrapper shows the loader while
 * verseoftheday runs.
 */
package com.sky.malayalambible.view

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.ui.theme.five
import com.sky.malayalambible.ui.theme.four
import com.sky.malayalambible.ui.theme.one
import com.sky.malayalambible.ui.theme.six
import com.sky.malayalambible.ui.theme.three
import com.sky.malayalambible.ui.theme.two
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.text.Charsets

/**
 * Top-level, so one value is shared by every caller in the process and survives recomposition.
 */
var onetimeload = 0

@Composable
fun daily_verse(mainActivity: MainActivity, navController: NavHostController) {

    val loadingState = remember { mutableStateOf(false)}
    // Runs on every recomposition of this screen, not just the first.
    verseoftheday(mainActivity)

    // Not remembered, so a fresh wrapper around the six theme colors is built on each
    // recomposition and handed to every row closure.
    val coloslist = AtomicReference<List<Color>?>(
        listOf(
            one,
            two,
            three,
            four,
            five,
            six
        )
    )

    // Remembered, so the font preference is read once when this screen enters composition; a
    // change made while the screen stays shown is not picked up.
    val temp = remember {mutableStateOf(utils.sharedHelper.getString(mainActivity,utils.fontis))}
    val fontFamily = remember {
        // Maps known font names to bundled fonts; any other value, including null, falls through
        // to the else branch.
        mutableStateOf(
            when(temp.value) {
                "Euphemia" -> FontFamily(
                    Font(R.font.regular)
                )
                "Athelas" -> FontFamily(
                    Font(R.font.athelasregular)
                )
                "PlayfairDisplay" -> FontFamily(
                    Font(R.font.playfairdisplayregular)
                )
                "OpenSans" -> FontFamily(
                    Font(R.font.opensans)
                )
                "AmericanTypewriter" -> FontFamily(
                    Font(R.font.americantypewriterregular)
                )
                "FlamaSemicondensed" -> FontFamily(
                    Font(R.font.flamasemicondensed)
                )
                else -> {
                    FontFamily(
                        Font(R.font.gillsansmedium)
                    )
                }
            }
        )
    }

    // The inner state is remembered across recompositions, while the wrapper is rebuilt each time;
    // rows and onboardingLoader get the same inner state.
    val openLoader = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })

    // Scoping to mainActivity returns the activity's shared instance, so data loaded elsewhere in
    // the activity is visible here.
    val viewModelofverse = AtomicReference<verse_viewModel?>(ViewModelProvider(mainActivity).get(verse_viewModel::class.java))
    val viewModelofverseoftheday = AtomicReference<verse_of_the_day_viewModel?>(ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java))
    val viewModelofmainactivity = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity).get(BibleViewModel::class.java))
    val clipboardManager = LocalClipboardManager.current

    val Day = Calendar.getInstance()

    val modifierfor_main_container = Modifier
        .fillMaxSize()
        .background(if (utils.sharedHelper.getBoolean(mainActivity,utils.dark)) Color.Black else Color.White)

    Column(modifier = modifierfor_main_container) {
        // In dark mode the bar is forced to black; otherwise the stored theme string goes through
        // parseColor, which throws IllegalArgumentException if it is not a valid color string.
        TopAppBar(
            backgroundColor = Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark))    "#000000" else utils.sharedHelper.getString(mainActivity,utils.theme))),
        ) {
            var modifierfortoparea = Modifier
                .fillMaxSize()
                .background(Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark))    "#000000" else utils.sharedHelper.getString(mainActivity,utils.theme))))

            Box(modifier=modifierfortoparea, contentAlignment = Alignment.TopStart) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = DailyVerseDailyVerseClosure1x1x1x1(navController)
                        ),
                    tint = Color.White
                )

                Text(
                    text = mainActivity.resources.getString(R.string.daily_verse),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable(onClick = DailyVerseDailyVerseClosure1x1x1x2),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(com.sky.malayalambible.R.font.regular))
                )
            }
        }

        val date = Calendar.getInstance()
        val alerttaost = remember { mutableStateOf(false) }

        // The row closures receive this same flag, so setting it there triggers the toast drawn
        // here.
        alerttoast(alerttaost)

        // While loadingState is true, a centered spinner replaces the list entirely.
        if (loadingState.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        } else {
            // With empty verse-of-the-day data, nothing is drawn below the top bar.
            if (!viewModelofverseoftheday.get()!!.getdata().isEmpty()) {

                // Tablets get 10dp of side padding, and other devices 5dp.
                val modifiafbible = Modifier.padding(
                    start = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
                    end = (if (utils.isTabDevice(mainActivity)) 10 else 5).dp
                )


                LazyColumn(
                    modifier = modifiafbible
                ) {

                    // Always nine rows, whatever the data size; each row closure gets the
                    // LazyItemScope and the row index 0 to 8.
                    items(
                        9,
                        itemContent = {
                            DailyVerseDailyVerseClosure1x3x1(
                                viewModelofverseoftheday,
                                coloslist,
                                viewModelofverse,
                                mainActivity,
                                viewModelofmainactivity,
                                clipboardManager,
                                alerttaost,
                                openLoader,
                                navController
                            )(this, it)
                        }
                    )
                }
            }
        }
    }


    // Because enabled is false, this handler does not take back presses while it stays so.
    BackHandler(enabled = false) {
        // Layout 2 returns to Screen.menu when the stored back target is "Menu", and layout 4 to
        // hambarMenuScreen; every other case goes to the home route with four "null " segments.
        if(utils.APPTHEME==2){
            if(utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.menu.route)
            }else{
                navController.navigate("${Screen.home.route}/null /null /null /null")
            }
        } else if(utils.APPTHEME==4){
            if(utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.hambarMenuScreen.route)
            }else{
                navController.navigate("${Screen.home.route}/null /null /null /null")
            }
        } else{
            navController.navigate("${Screen.home.route}/null /null /null /null")
        }

    }

    // Drawn after the Column, so the loader is composed on top of the screen content.
    onboardingLoader(openLoader.get()!!, mainActivity)
}


/**
 * Takes seconds since the epoch, so it multiplies by 1000 before formatting; for example, 86400
 * becomes 86,400,000 ms, and the full English weekday name is returned in the default time zone.
 */
fun getDayOfWeek(timestamp: Long): String {
    val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
    return sdf.format(timestamp * 1000) // Convert seconds to milliseconds
}

/**
 * Unlike getDayOfWeek, the value is passed straight to format, so it must already be in
 * milliseconds; only the weekday name is returned, not the full date.
 */
fun convertToReadableDate(timestamp: Long): String {
    val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
    return sdf.format(timestamp)
}


/**
 * Shows the loader state before verseoftheday runs and clears it afterwards, on every path.
 */
fun dailversebackgroundThread_for_Loader(mainActivity: MainActivity, loader: MutableState<Boolean>) {

    try {
        object : utils.Companion.AsyncTaskCoroutine<Int?, Boolean?>() {

            override fun onPreExecute() {
                // Set before the work starts, so the loader appears at once.
                loader.value = true
            }

            override fun doInBackground(vararg params: Int?): Boolean? {
                try {
                    verseoftheday(mainActivity)
                    // Cleared here as well as in onPostExecute, so the loader hides even if the
                    // post step is skipped.
                    loader.value = false
                } catch (e: Exception) {
                    // Errors are only logged, and the result is always null, so onPostExecute
                    // cannot tell success from failure.
                    Log.d("error", e.toString())
                    loader.value = false
                }
                return null
            }

            override fun onPostExecute(result: Boolean?) {
                loader.value = false
            }

        }.execute<Unit>()


    } catch (e: Exception) {
        // Covers failures raised while the task is created or started, and resets the loader so it
        // does not stay visible.
        e.printStackTrace()
        loader.value = false
        println("downloadexception ${e.message}")
    }


}
