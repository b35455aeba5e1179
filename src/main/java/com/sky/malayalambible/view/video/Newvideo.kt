/*
 * Shows the video category screen: a themed top bar over either a no-internet panel with a Retry
 * button, a loading spinner, a no-data message or a two-column grid of category tiles. Loading can
 * chain two Retrofit calls. When no "videocatid" is stored in shared preferences,
 * check_API_INFOVideo first fetches app info, saves ids and settings, and then calls
 * VideoCatApiCall, which fetches the categories into the top-level videoresponse. The screen and
 * the calls share one MutableState<Boolean>: false keeps the spinner, and the callbacks set it
 * true when a call succeeds or fails, so the screen recomposes and reads videoresponse. The
 * utils.res flag limits the automatic fetch to one per visit, and BackHandler clears it before
 * navigating away.
 */
package com.sky.malayalambible.view.video

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.model.imagecatapp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Last category response stored by VideoCatApiCall, kept at top level so it outlives the
 * composable. It is not Compose state, so assigning it triggers no recomposition; the grid
 * re-reads it only when status changes. A failed call does not clear it, so a later visit can
 * still show an earlier result.
 */
var videoresponse: imagecatapp? = null

@Composable
fun videocategory(navController: NavController, mainActivity: MainActivity) {
    // false shows the spinner. The API functions receive it as alert and set it true once loading
    // ends, which then chooses between the no-data text and the grid.
    val status = remember { mutableStateOf(false) }
    // Despite the name, this is true when a connection is present. It is checked when first
    // remembered and afterwards only by the Retry button.
    var nointernenet by remember { mutableStateOf(checkForInternet(mainActivity)) }
    // Bar colour. Dark mode gives #000000; otherwise a stored theme string wins. With no stored
    // theme, the fallback depends on utils.APPTYPE and, for type 1, on utils.APPTHEME: type 1 with
    // theme 5 gives #043153, type 1 with any other theme gives #3e54af, and every other type gives
    // #009000.
    val toplogocolor: Int = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
            when (utils.APPTYPE) {
                0 -> {
                    Color.parseColor("#009000")
                }

                1 -> {
                    if (utils.APPTHEME == 5) {
                        Color.parseColor("#043153")
                    } else {
                        Color.parseColor("#3e54af")
                    }
                }

                else -> {
                    Color.parseColor("#009000")
                }
            }
        } else {
            // The stored theme must be a string Color.parseColor accepts, such as #RRGGBB;
            // otherwise parseColor throws IllegalArgumentException during composition.
            Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
        }
    }

    // utils.res is global, so only a composition that finds it false schedules the fetch. Later
    // recompositions, including the one caused by status turning true, skip this block.
    // BackHandler resets it to false so the next visit fetches again.
    if (!utils.res) {
        utils.res = true
        // asked once the composition that holds status is applied: an answer on another thread can then set it
        SideEffect {
            // A missing category id means the app info has not been saved yet, so the info call
            // runs first and chains into the category call; otherwise the saved id is used
            // directly.
            if (utils.sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
                check_API_INFOVideo(mainActivity, status)
            } else {
                VideoCatApiCall(mainActivity, status)
            }
        }
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                ComposeColor(
                    if (utils.sharedHelper.getBoolean(
                            mainActivity,
                            utils.dark
                        )
                    ) Color.parseColor("#454545") else Color.parseColor("#f6f6f6")
                )
            ),
    ) {
        // The title slot holds a Box filled with the same colour as the bar: the back arrow sits
        // at the start, the title in the centre and an icon at the end.
        TopAppBar(
            title = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ComposeColor(toplogocolor)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click handler comes from NewvideoVideocategoryClosure1x1x1x1 given
                    // navController. indication = null means there is no ripple on press.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .align(Alignment.CenterStart)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = NewvideoVideocategoryClosure1x1x1x1(navController)),
                        contentDescription = null,
                        tint = ComposeColor.White
                    )
                    Text(
                        text = stringResource(id = R.string.videos),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = ComposeColor.White,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                    // Its click handler is built by NewvideoVideocategoryClosure1x1x1x2 from
                    // navController, again with no press indication.
                    Icon(
                        painter = painterResource(id = R.drawable.faved),
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .padding(end = 5.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = NewvideoVideocategoryClosure1x1x1x2(navController)),
                        contentDescription = "",
                        tint = ComposeColor(Color.parseColor(utils.like))
                    )

                }
            },
            modifier = Modifier.height(70.dp),
            backgroundColor = ComposeColor(toplogocolor)
        )
        // false shows the offline panel; true goes on to the loading, empty or grid states.
        if (!nointernenet) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                // Inside this fixed 150dp box, each child is placed by its own align: the icon at
                // top centre, the text in the centre and the button at bottom centre.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                )
                {
                    Image(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter),
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(
                        text = stringResource(id = R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    OutlinedButton(
                        onClick = {
                            nointernenet = checkForInternet(mainActivity)
                            if (nointernenet) {
                                // Setting status to false turns the spinner back on before the
                                // same id check as the first load runs. The calls are made
                                // directly rather than through SideEffect, so utils.res is left
                                // unchanged.
                                status.value = false
                                if (utils.sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
                                    check_API_INFOVideo(mainActivity, status)
                                } else {
                                    VideoCatApiCall(mainActivity, status)
                                }
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top
                        )
                        {
                            Icon(
                                painter = painterResource(R.drawable.refresh),
                                modifier = Modifier.padding(end = 4.dp),
                                contentDescription = "",
                                tint = fer
                            )
                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
        } else {
            // A load is still pending, either on the first visit or after Retry.
            if (!status.value) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Covers a null videoresponse, where no category call has yet stored a body, as
                // well as a response whose data is null or empty.
                if ((videoresponse?.data.isNullOrEmpty())) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_No_data_found),
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                } else {
                    // Uses two fixed columns. For example, a response with 5 categories gives 3
                    // rows, with the last row holding one tile.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),

                        ) {
                        // Each position from 0 until data.size is passed to videocategoryGridItem.
                        // The !! relies on the check just above, which found data non-empty.
                        items(
                            count = videoresponse!!.data.size,
                            itemContent = { videocategoryGridItem(navController, it) }
                        )
                    }
                }

            }
        }
    }
    // Back first resets utils.res so a return visit refetches, then routes by theme. APPTHEME 2
    // goes to Screen.menu when screenBackHandler is "Menu" and pops the back stack otherwise.
    // APPTHEME 4 goes to hambarMenuScreen for "Menu" and home otherwise. Any other theme goes
    // home.
    BackHandler {
        utils.res = false
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                navController.popBackStack()
            }
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                // Home is reached with four path segments appended, each holding the literal text
                // null.
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}

/**
 * Fetches app-wide info through audiobible_viewmodel, saves its ids and its audio, speech and ad
 * settings to shared preferences, then starts the category fetch. alert is the screen's status
 * state. It is set true on each outcome that does not go on to VideoCatApiCall, which stops the
 * spinner there.
 */
fun check_API_INFOVideo(mainActivity: MainActivity, alert: MutableState<Boolean>) {

    // A ViewModelProvider scoped to the activity returns the same audiobible_viewmodel instance
    // for every call made with this activity.
    val vmdl = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)

    // enqueue sends the request asynchronously; on Android, Retrofit delivers these callbacks on
    // the main thread, where changing Compose state is allowed.
    vmdl.audiobible_viewmodel("", "", "com.sky.malayalambible", "").enqueue(object :
        retrofit2.Callback<audiobible?> {
        override fun onResponse(call: Call<audiobible?>, response: Response<audiobible?>) {
            // An HTTP error ends loading without a category call. The screen then shows no-data,
            // unless videoresponse still holds an earlier result.
            if (!response.isSuccessful) {
                alert.value = true
                return
            }
            println("onResponse " + "Failure " + response.body()!!.data)
            // Only result "1" counts as success. Every field below is saved before VideoCatApiCall
            // runs, because that call reads "videocatid" back from shared preferences.
            if (response.body()!!.result == "1") {
                utils.sharedHelper.putString(
                    mainActivity,
                    "imagecatid",
                    response.body()!!.data.image_app_id
                );

                utils.sharedHelper.putString(
                    mainActivity,
                    "textcatid",
                    response.body()!!.data.quote_app_id
                );

                // videocategory checks this key; once it is stored, later loads skip the info call
                // and fetch categories directly.
                utils.sharedHelper.putString(
                    mainActivity,
                    "videocatid",
                    response.body()!!.data.video_app_id
                );

                utils.sharedHelper.putString(
                    mainActivity,
                    "wallcatid",
                    response.body()!!.data.wallpaper_cat_id
                );

                utils.sharedHelper.putString(
                    mainActivity,
                    "verseditid",
                    response.body()!!.data.verse_editor_app_id
                );

                // Audio and speech settings come from the nested bible_audio_info object; the
                // remaining values come from data itself.
                val bibleAudioInfo = response.body()!!.data.bible_audio_info
                val datas = response.body()!!.data
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_baseurl,
                    bibleAudioInfo.audio_basepath
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_basepath_type,
                    bibleAudioInfo.audio_basepath_type
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audiobibleisenable,
                    bibleAudioInfo.is_show_mp3_audio
                )

                utils.sharedHelper.putString(
                    mainActivity,
                    utils.PUSH_APP_ID,
                    datas.push_appid
                )

                utils.sharedHelper.putString(
                    mainActivity,
                    utils.RewardedAdid,
                    datas.ads_google_reward_id_android
                )

                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechisenable,
                    bibleAudioInfo.is_text_to_speech_available_android
                )

                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechlanguagecode,
                    bibleAudioInfo.text_to_speech_language_code_android
                )

                utils.sharedHelper.putString(
                    mainActivity,
                    utils.nativeadrow,
                    datas.show_native_ads_row
                )

                // The same alert is passed on, so the spinner stays until the category call
                // finishes.
                VideoCatApiCall(mainActivity, alert)
            } else {
                // Any result other than "1" ends loading without saving anything.
                alert.value = true
            }
        }

        // A network or parsing failure prints its message and ends loading.
        override fun onFailure(call: Call<audiobible?>, t: Throwable) {
            println("failure " + t.message)
            alert.value = true

        }
    })

}


/**
 * Fetches the video categories for the saved "videocatid", passing "0" as the second argument. It
 * stores the body in videoresponse and ends loading by setting alert true. The shared loadinDialog
 * flag is cleared on a successful HTTP response and on failure.
 */
fun VideoCatApiCall(mainActivity: MainActivity, alert: MutableState<Boolean>) {
    val vmdl = ViewModelProvider(mainActivity).get(newviewmodel::class.java)
    try {
        // The !! requires "videocatid" to be stored; each caller checks for it or saves it first.
        // Exceptions thrown while building or enqueuing the call reach the outer catch blocks,
        // which only print them.
        val callimagcata = vmdl.Videocategory(
            utils.sharedHelper.getString(mainActivity, "videocatid")!!,
            "0"
        )
        callimagcata!!
            .enqueue(object : Callback<imagecatapp?> {
                override fun onResponse(
                    call: Call<imagecatapp?>,
                    response: Response<imagecatapp?>
                ) {
                    // Exceptions raised inside this callback are printed here and not rethrown.
                    try {
                        if (!response.isSuccessful) {
                            alert.value = true
                            return
                        }
                        // videoresponse is assigned before alert is set, so the recomposition
                        // triggered by alert already sees the new data. With the steps swapped,
                        // the screen could render the previous response or the no-data text.
                        videoresponse = response.body()
                        println("videoscreenresponce $videoresponse")
                        if (videoresponse!!.result == "1") {
                            alert.value = true
                        }
                        // Every successful HTTP response ends the spinner, whatever result holds.
                        // The screen then picks no-data or the grid from data alone.
                        alert.value = true
                        loadinDialog.value = false


                    } catch (ex1: SocketTimeoutException) {
                        println("videoscreenresponce ${ex1.message}")
                        ex1.printStackTrace()
                    } catch (ex1: SocketException) {
                        println("videoscreenresponce ${ex1.message}")
                        ex1.printStackTrace()
                    } catch (ex12: Exception) {
                        println("videoscreenresponce ${ex12.message}")
                        ex12.printStackTrace()
                    }
                }

                // Failure ends loading just as success does, but videoresponse keeps whatever it
                // held before.
                override fun onFailure(call: Call<imagecatapp?>, t: Throwable) {
                    try {
                        alert.value = true
                        println("videoscreenresponcefailure ${t.message}")
                        loadinDialog.value = false

                    } catch (ex1: SocketTimeoutException) {
                        ex1.printStackTrace()
                    } catch (ex1: SocketException) {
                        ex1.printStackTrace()
                    } catch (ex12: Exception) {
                        ex12.printStackTrace()
                    }
                }
            })
    } catch (e1: SocketException) {
        e1.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// One tile of the video category grid; tapping it opens that category's videos.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun videocategoryGridItem(navController: NavController, index: Int) {
    // index is the tile's position in videoresponse.data, supplied by the grid.
    // NewvideoVideocategoryClosure1x5x1x1x1 builds the click handler from it, and the function
    // returned by NewvideoVideocategoryClosure1x5x1x1x2 is invoked inside the Card to draw the
    // content. This Card overload with onClick is the experimental Material API, which is why the
    // function opts in.
    Card(
        onClick = NewvideoVideocategoryClosure1x5x1x1x1(navController, index),
        modifier = Modifier
            .padding(7.dp)
            .height(100.dp),
        shape = RoundedCornerShape(10.dp),
        content = { NewvideoVideocategoryClosure1x5x1x1x2(index)() }
    )
}
