/*
 * Shows a two-page quotes screen, with image quotes on page 0 and text quotes on page 1, and
 * fetches the data for both pages over Retrofit. On first composition, quotes either calls
 * ImageAPICall with a stored image category id or calls check_API_INFO, which stores config ids
 * and then calls ImageAPICall; ImageAPICall's callback then starts TextCatAPICall once. Callbacks
 * write results into the top-level Imageresponse and textresponse before setting the alert or
 * allert flag. Flipping that MutableState recomposes the pager page from a spinner to a grid or to
 * error text. The global flags im and textqu decide which requests run again.
 */
package com.sky.malayalambible.view.Image

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.ApiEntity.audiobible.BibleAudioInfo
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.model.imagecatapp
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.utils.Companion.APPTHEME
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.PUSH_APP_ID
import com.sky.malayalambible.view.utils.Companion.RewardedAdid
import com.sky.malayalambible.view.utils.Companion.audio_bible_basepath_type
import com.sky.malayalambible.view.utils.Companion.audio_bible_baseurl
import com.sky.malayalambible.view.utils.Companion.audiobibleisenable
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.fontsizefortoppar
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.im
import com.sky.malayalambible.view.utils.Companion.interactionSource
import com.sky.malayalambible.view.utils.Companion.isTabDevice
import com.sky.malayalambible.view.utils.Companion.like
import com.sky.malayalambible.view.utils.Companion.nativeadrow
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.textqu
import com.sky.malayalambible.view.utils.Companion.texttospeechisenable
import com.sky.malayalambible.view.utils.Companion.texttospeechlanguagecode
import com.sky.malayalambible.view.utils.Companion.theme
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewmodel.newviewmodel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Result of the last ImageAPICall reply; null until a reply arrives and reset to null after a
 * non-success reply. It is a plain var rather than Compose state, so page 0 only sees a new value
 * when a later flag change recomposes it.
 */
var Imageresponse: imagecatapp?=null
/**
 * Same role for TextCatAPICall; read by page 1 of the pager.
 */
var textresponse: imagecatapp?=null
/**
 * Tab label font size for quotes, reassigned on every composition: 23 on tablets and 15 on phones,
 * then passed to getNonScaledSp.
 */
var size: Int = 0

@OptIn(ExperimentalPagerApi::class)
@Composable
fun quotes(mainActivity: MainActivity, navController: NavHostController) {
    // Becomes true once the image request has finished, whether it succeeded or not; page 0 shows
    // a spinner while it is false. It is created with remember, so a fresh false flag is made
    // whenever quotes enters composition again.
    val alert = remember { mutableStateOf(false) }
    // Page 1's counterpart to alert. TextCatAPICall sets it, and so do the error paths of
    // check_API_INFO.
    var allert = remember { mutableStateOf(false) }

    if (isTabDevice(mainActivity)) {
        size = 23
    } else {
        size = 15
    }
    // The tab clicks launch the coroutine blocks built from the pager state in this scope; it is
    // cancelled when quotes leaves composition.
    val scope = rememberCoroutineScope()
    // These ids decide the starting page, whether the tab bar is shown and whether swiping between
    // pages is allowed.
    var id = sharedHelper.getString(mainActivity, "imagecatid")
    var id2 = sharedHelper.getString(mainActivity, "textcatid")
    // Start on the text tab when only text quotes are configured
    val state = rememberPagerState(
        if (!id.isNullOrEmpty() && !id2.isNullOrEmpty()) {
            // Example: image id 12 and text id 7 both stored starts on page 0; only the text id
            // stored starts on page 1; neither stored also starts on page 0. rememberPagerState
            // uses this value only when the state is first created.
            0
        } else if (!id2.isNullOrEmpty()) {
            1
        } else {
            0
        }
    )

    // Top bar colour as an ARGB Int. Dark mode gives #000000. With no stored theme, APPTYPE 1
    // gives #043153 when APPTHEME is 5 and #3e54af otherwise, and any other APPTYPE gives #009000.
    // A stored theme string is parsed as it is.
    var color = if (sharedHelper.getBoolean(mainActivity, dark)) {
        Color.parseColor("#000000")
    } else if (sharedHelper.getString(mainActivity, theme).isNullOrEmpty()) {
        if (APPTYPE == 1) {
            if (APPTHEME == 5) {
                Color.parseColor("#043153")
            } else {
                Color.parseColor("#3e54af")
            }
        } else {
            Color.parseColor("#009000")
        }
    } else {
        Color.parseColor(sharedHelper.getString(mainActivity, theme))
    }
    // im is set to true before the call, so later recompositions skip this block until a tab click
    // sets it back to false. With a stored image category id the image list is fetched directly;
    // otherwise check_API_INFO first stores the ids and then calls ImageAPICall.
    if (!im) {
        im = true
        // For example, a stored id of 12 has length 2 and goes straight to ImageAPICall.
        if (sharedHelper.getString(mainActivity, "imagecatid")!!.length > 0) {
            ImageAPICall(mainActivity, alert, allert)
        } else {
            check_API_INFO(mainActivity, alert,allert)
        }
    }
    // Holds the Boolean from checkForInternet taken at first composition; both pages show the
    // no-connection view while it is false. The retry buttons receive it wrapped in an
    // AtomicReference together with mainActivity.
    val me = remember {
        mutableStateOf(
            checkForInternet(
                mainActivity
            )
        )
    }
    // Only its size is used: two entries give the pager two pages, 0 for image quotes and 1 for
    // text quotes.
    var listofdata = remember {
        mutableListOf(
            mainActivity.resources.getString(R.string.label_Quotes),
            mainActivity.resources.getString(R.string.label_textQuotes),
        )
    }
    // Outer screen background: #454545 in dark mode and #f6f6f6 otherwise.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                ComposeColor(if (sharedHelper.getBoolean(mainActivity, dark)) {
                    Color.parseColor("#454545")
                } else {
                    Color.parseColor("#f6f6f6")
                }
                    )
            )
    ) {
        // Fixed 70dp bar with a back arrow at the start, the title in the centre and the
        // R.drawable.faved icon at the end.
        TopAppBar(
            modifier = Modifier.height(70.dp),
            backgroundColor = ComposeColor(color),
        ) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(ComposeColor(color))) {
                // Back arrow. Its click handler comes from ImagecategoryQuotesClosure1x1x1x1 with
                // navController, and indication null draws no ripple on the shared
                // interactionSource.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(interactionSource = interactionSource,
                            indication = null, onClick = ImagecategoryQuotesClosure1x1x1x1(navController)),
                    tint = ComposeColor.White
                )
                Text(text = stringResource(id = R.string.label_Quotes),
                    modifier = Modifier.align(Alignment.Center),
                    color = ComposeColor.White,
                    fontSize = getNonScaledSp(fontsizefortoppar),
                    fontFamily = FontFamily(
                        Font(
                            R.font.regular,
                            weight = FontWeight.Normal,
                            style = FontStyle.Normal
                        )
                    ),
                    fontWeight = FontWeight(weight = 700))
                // Its handler receives the pager state as well as navController. The tint is the
                // colour string stored in like, parsed with Color.parseColor.
                Icon(
                    painter = painterResource(id = R.drawable.faved),
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .padding(end = 5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(interactionSource = interactionSource,
                            indication = null, onClick = ImagecategoryQuotesClosure1x1x1x2(state, navController)),
                    tint = ComposeColor(Color.parseColor(
                        like))
                )
            }
        }
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tab bar appears only when both category ids are present. With one missing, the
            // pager is instead locked to its starting page.
            if (!id2.isNullOrEmpty() && !id.isNullOrEmpty()) {
                // The row is 60dp with its content aligned to the top. A 55dp selected tab
                // therefore leaves a 5dp strip of the white row background under it, which marks
                // the current page.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(ComposeColor.White)
                        , horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top
                ) {
                    Column(
                        Modifier
                            .clickable {
                                // Clearing im makes the fetch block near the top of quotes run
                                // again on the next recomposition, so the image list is requested
                                // again. The launched block receives the pager state.
                                im = false
                                scope.launch(block = ImagecategoryQuotesClosure1x2x1x1x1(state))
                            }
                            .weight(1f)
                            .height(
                                if (state.currentPage == 0) {
                                    55.dp
                                } else {
                                    60.dp
                                }
                            )
                            .background(
                                ComposeColor(
                                    Color.parseColor(
                                        if (sharedHelper
                                                .getBoolean(
                                                    mainActivity,
                                                    dark
                                                )
                                        ) {
                                            "#b3b1b1"
                                        } else {
                                            // Outside dark mode, the stored theme string is parsed
                                            // directly here, without the APPTYPE defaults used for
                                            // the top bar.
                                            sharedHelper.getString(
                                                mainActivity,
                                                theme
                                            )
                                        }
                                    )
                                )
                            ), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
                    ) {
                        // The label size comes from size: 23 on tablets and 15 on phones.
                        Text(
                            text = stringResource(id = R.string.label_image_quotes),
                            color = ComposeColor.White,
                            fontSize = getNonScaledSp(size),
                            fontFamily = FontFamily(
                                Font(
                                    R.font.regular,
                                    weight = FontWeight.Normal,
                                    style = FontStyle.Normal
                                )
                            )
                        )

                    }
                    Column(
                        Modifier
                            .clickable {
                                // Resetting textqu does not fetch anything by itself.
                                // TextCatAPICall runs only from an ImageAPICall callback, so the
                                // text list is fetched again only after the next image reply.
                                textqu = false

                                scope.launch(block = ImagecategoryQuotesClosure1x2x1x3x1(state))
                            }
                            .weight(1f)
                            .height(
                                if (state.currentPage == 1) {
                                    55.dp
                                } else {
                                    60.dp
                                }
                            )
                            .background(
                                ComposeColor(
                                    Color.parseColor(
                                        if (sharedHelper
                                                .getBoolean(
                                                    mainActivity,
                                                    dark
                                                )
                                        ) {
                                            "#b3b1b1"
                                        } else {
                                            sharedHelper.getString(
                                                mainActivity,
                                                theme
                                            )
                                        }
                                    )
                                )
                            ), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_text_quotes),
                            color = ComposeColor.White,
                            fontSize = getNonScaledSp(size),
                            fontFamily = FontFamily(
                                Font(
                                    R.font.regular,
                                    weight = FontWeight.Normal,
                                    style = FontStyle.Normal
                                )
                            )
                        )

                    }
                }
            }
            // Two pages, with 15dp padding on tablets and 10dp on phones. Swiping is allowed only
            // when both ids exist, the same condition that shows the tab bar.
            HorizontalPager(
                count = listofdata.size,
                state = state,
                modifier = Modifier.padding((if (isTabDevice(mainActivity)) 15 else 10).dp), userScrollEnabled = !(id2.isNullOrEmpty() || id.isNullOrEmpty())
            )
            {
                // Each page picks one of four views in order: the no-connection view when me is
                // false, a spinner while its flag is false, a grid when the response has data, and
                // otherwise an error message.
                when (it) {
                    0 -> {
                        // Connectivity is checked before the load flag, so with no connection this
                        // view is shown even after the request has finished.
                        if (!me.value) {
                            Column(
                                Modifier
                                    .fillMaxSize(), verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The 150dp box places the icon at the top, the message in the
                                // centre and the retry button at the bottom by alignment. A Spacer
                                // inside a Box does not push the other children down.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp)) {
                                    Image(painter = painterResource(id = R.drawable.nowifi),
                                        contentDescription = "", modifier = Modifier
                                            .size(40.dp)
                                            .align(Alignment.TopCenter))
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = stringResource(id = R.string.no_internet_desc),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.Center),
                                        fontSize = getNonScaledSp(default_fontSize),
                                        fontFamily = FontFamily(
                                            Font(
                                                R.font.regular,
                                                weight = FontWeight.Normal,
                                                style = FontStyle.Normal
                                            )
                                        ),
                                        textAlign = TextAlign.Center
                                    )
                                    // The retry handler receives me wrapped in an AtomicReference,
                                    // plus mainActivity. The button content is built by
                                    // ImagecategoryQuotesClosure1x2x2x1x1x2 and invoked with this
                                    // RowScope.
                                    OutlinedButton(
                                        onClick = ImagecategoryQuotesClosure1x2x2x1x1x1(AtomicReference<MutableState<Boolean>?>(me), mainActivity),
                                        modifier = Modifier.align(Alignment.BottomCenter),
                                        shape = RoundedCornerShape(20.dp),
                                        border = BorderStroke(width = 2.dp, color = fer),
                                        content = { ImagecategoryQuotesClosure1x2x2x1x1x2(mainActivity)(this) }
                                    )
                                }
                            }
                        } else if (!alert.value) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Shown until ImageAPICall or check_API_INFO sets alert to true.
                                CircularProgressIndicator()
                            }
                        } else {

                            // The callbacks assign Imageresponse before they set alert, so this
                            // branch sees the reply that ended the spinner. Null or empty data,
                            // including the null kept after a non-success reply, falls through to
                            // the error text.
                            if (!Imageresponse?.data.isNullOrEmpty()) {

                                // Two fixed columns; the grid items come from
                                // ImagecategoryQuotesClosure1x2x2x4, which receives navController
                                // and mainActivity.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier.fillMaxSize(),
                                    content = ImagecategoryQuotesClosure1x2x2x4(navController, mainActivity)
                                )
                            } else {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    // Shown whenever no image data is held, whether because of a
                                    // non-success reply, a first failed request or an empty data
                                    // list.
                                    Text(
                                        text = stringResource(
                                            id = R.string.label_something_went_wrong
                                        ),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(8.dp, 0.dp, 8.dp, 0.dp),
                                        fontSize = getNonScaledSp(default_fontSize),
                                        fontFamily = FontFamily(
                                            Font(
                                                R.font.regular,
                                                weight = FontWeight.Normal,
                                                style = FontStyle.Normal
                                            )
                                        ),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                    1 -> {
                        // Same layout as page 0, but gated by allert and reading textresponse.
                        if (!me.value) {
                            Column(
                                Modifier
                                    .fillMaxSize()
                                , verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp)) {
                                    Image(painter = painterResource(id = R.drawable.nowifi),
                                        contentDescription = "", modifier = Modifier
                                            .size(40.dp)
                                            .align(Alignment.TopCenter))
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = stringResource(id = R.string.no_internet_desc),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.Center),
                                        fontSize = getNonScaledSp(default_fontSize),
                                        fontFamily = FontFamily(
                                            Font(
                                                R.font.regular,
                                                weight = FontWeight.Normal,
                                                style = FontStyle.Normal
                                            )
                                        ),
                                        textAlign = TextAlign.Center
                                    )
                                    // A separate retry handler for page 1, built from the same
                                    // shared me and mainActivity.
                                    OutlinedButton(
                                        onClick = ImagecategoryQuotesClosure1x2x2x5x1x1(AtomicReference<MutableState<Boolean>?>(me), mainActivity),
                                        modifier = Modifier.align(Alignment.BottomCenter),
                                        shape = RoundedCornerShape(20.dp),
                                        border = BorderStroke(width = 2.dp, color = fer),
                                        content = { ImagecategoryQuotesClosure1x2x2x5x1x2(mainActivity)(this) }
                                    )
                                }
                            }

                        } else if (!allert.value) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Shown until TextCatAPICall or an error path of check_API_INFO
                                // sets allert.
                                CircularProgressIndicator()
                            }
                        } else {

                            // textresponse is assigned before allert flips, so this check sees the
                            // reply that ended the spinner.
                            if (!textresponse?.data.isNullOrEmpty()) {

                                // The text grid items receive only navController, unlike the image
                                // grid.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier.fillMaxSize(),
                                    content = ImagecategoryQuotesClosure1x2x2x8(navController)
                                )
                            } else {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Text(
                                        text = stringResource(
                                            id = R.string.label_something_went_wrong
                                        ),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(8.dp, 0.dp, 8.dp, 0.dp),
                                        fontSize = getNonScaledSp(default_fontSize),
                                        fontFamily = FontFamily(
                                            Font(
                                                R.font.regular,
                                                weight = FontWeight.Normal,
                                                style = FontStyle.Normal
                                            )
                                        ),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                        // Declared only inside page 1's content, so this back handler is
                        // registered only while that page is composed. Otherwise back presses go
                        // to other registered handlers or to the activity default.
                        BackHandler(onBack = ImagecategoryQuotesClosure1x2x2x9(navController))
                    }
                }
            }
        }
    }
}

/**
 * Fetches app config when no image category id is stored. It then stores the returned ids and the
 * audio, push, ad and text-to-speech settings with sharedHelper before starting ImageAPICall.
 * Every failure path sets both page flags to true and hides loadinDialog, so both pages leave
 * their spinners and show the error text.
 */
fun check_API_INFO(mainActivity: MainActivity,
                   alert: MutableState<Boolean>,
                   allert: MutableState<Boolean>) {
    // The view model is scoped to mainActivity, so repeated calls reuse the same instance.
    val apiViewModel = androidx.lifecycle.ViewModelProvider(mainActivity).get(
        audiobible_viewmodel::class.java
    )
    // Type, language and app id are sent as empty strings, alongside the fixed package name below.
    var typeid = ""
    var languageid = ""
    val packagename = "com.sky.malayalambible"
    var app_id = ""
    apiViewModel.audiobible_viewmodel(
        typeid, languageid, packagename,
        app_id
    )
        .enqueue(object : Callback<audiobible> {
            override fun onResponse(
                call: Call<audiobible>,
                response: Response<audiobible>
            ) {
                // A reply outside the 2xx range releases both pages from their spinners with no
                // data, and no ids are stored.
                if (!response.isSuccessful) {
                    alert.value = true
                    allert.value = true
                    loadinDialog.value = false
                    return
                }
                println(
                    "onResponse Failure " + response.body()!!
                        .data
                )
                val result = response.body()!!.result
                // Only result "1" counts as success; any other value takes the same path as a
                // failed request.
                if (result == "1") {
                    // The ids are written before ImageAPICall, which reads imagecatid back from
                    // sharedHelper; calling it earlier would send the old value. The textcatid
                    // stored here is what TextCatAPICall later reads.
                    sharedHelper.putString(mainActivity, "imagecatid", response.body()!!.data.image_app_id)
                    sharedHelper.putString(mainActivity, "textcatid", response.body()!!.data.quote_app_id)
                    sharedHelper.putString(mainActivity, "videocatid", response.body()!!.data.video_app_id)
                    sharedHelper.putString(mainActivity, "wallcatid", response.body()!!.data.wallpaper_cat_id)
                    sharedHelper.putString(mainActivity, "verseditid", response.body()!!.data.verse_editor_app_id)

                    // The remaining settings are stored under the key names held in the utils
                    // constants, read either from bible_audio_info or from the top-level data.
                    val info: BibleAudioInfo = response.body()!!.data.bible_audio_info
                    val data = response.body()!!.data
                    sharedHelper.putString(
                        mainActivity,
                        audio_bible_baseurl,
                        info.audio_basepath
                    )
                    sharedHelper.putString(
                        mainActivity,
                        audio_bible_basepath_type,
                        info.audio_basepath_type
                    )
                    sharedHelper.putString(
                        mainActivity,
                        audiobibleisenable,
                        info.is_show_mp3_audio
                    )
                    sharedHelper.putString(
                        mainActivity,
                        PUSH_APP_ID,
                        data.push_appid
                    )
                    sharedHelper.putString(
                        mainActivity,
                        RewardedAdid,
                        data.ads_google_reward_id_android
                    )
                    sharedHelper.putString(
                        mainActivity,
                        texttospeechisenable,
                        info.is_text_to_speech_available_android
                    )
                    sharedHelper.putString(
                        mainActivity,
                        texttospeechlanguagecode,
                        info.text_to_speech_language_code_android
                    )
                    sharedHelper.putString(
                        mainActivity,
                        nativeadrow,
                        data.show_native_ads_row
                    )


                    // Neither page flag is set on this path, so both spinners keep showing until
                    // the image and text callbacks set them.
                    ImageAPICall(mainActivity,alert,allert)
                } else {
                    alert.value = true
                    allert.value = true
                    loadinDialog.value = false
                }
            }

            // A network or parsing failure is handled the same way as a non-success reply.
            override fun onFailure(call: Call<audiobible>, t: Throwable) {
                println("failure " + t.message)
                alert.value = true
                allert.value = true
                loadinDialog.value = false
            }
        })
}

/**
 * Fetches the text quote list for the stored textcatid and stores it in textresponse. The alert
 * parameter here is the page 1 flag that ImageAPICall passes in. In this code it is started only
 * from ImageAPICall's callbacks, guarded by textqu.
 */
fun TextCatAPICall(activity: MainActivity, alert: MutableState<Boolean>) {
    // Uses the same activity-scoped newviewmodel instance as ImageAPICall.
    val apiviewmodel = ViewModelProvider(activity)[newviewmodel::class.java]

        try {
            try {

                // If getString returns null, `!!` throws before enqueue and the outer
                // catch(Exception) prints it, so no callback runs.
                apiviewmodel.textcategory(sharedHelper.getString(activity, "textcatid")!!, "0") .enqueue(object : Callback<imagecatapp> {
                    override fun onResponse(call: Call<imagecatapp>, response: Response<imagecatapp>) {
                        try {
                            // On non-success any earlier text result is dropped, so page 1 shows
                            // the error text once the flag is set.
                            if (!response.isSuccessful) {
                                println("Imageresponse fault")
                                textresponse = null
                                alert.value = true
                                loadinDialog.value = false
                            } else {

                                // The result is stored before the flag is set, so the
                                // recomposition triggered by alert reads the new value.
                                textresponse = response.body()
                                println("Imageresponse_whatcan i do" + textresponse!!.data)
                                println("Imageresponse_whatcan i do" + textresponse!!.result)
                                alert.value = true
                                loadinDialog.value = false
                            }
                        }catch (t:SocketTimeoutException) {
                            t.printStackTrace()
                        } catch (t: SocketException) {
                            t.printStackTrace()
                        }  catch (t: Exception) {
                            t.printStackTrace()
                        }
                    }

                    // On failure any previous textresponse is kept and the spinner is released.
                    override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                        try {
                            println("OnResponse Failure " + t.message)
                            alert.value = true
                            loadinDialog.value = false
                    }   catch (t:SocketTimeoutException) {
                        t.printStackTrace()
                    } catch (t: SocketException) {
                        t.printStackTrace()

                    } catch (t: Exception) {
                        t.printStackTrace()

                    }
                    }

                })
            } catch (t: SocketException) {
                t.printStackTrace()
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }


}

        /**
         * Fetches image categories for the stored imagecatid into Imageresponse and sets alert.
         * Each callback first starts the text fetch once, so in this code the text request begins
         * only after the image request has completed.
         */
        fun ImageAPICall(activity: MainActivity,alert: MutableState<Boolean>,allert: MutableState<Boolean>) {
            val apiviewmodel = ViewModelProvider(activity)[newviewmodel::class.java]
            try {
                    try {
                        apiviewmodel.Imagecategories(sharedHelper.getString(activity, "imagecatid")!!)
                                .enqueue(object : Callback<imagecatapp> {
                                    override fun onResponse(
                                            call: Call<imagecatapp>,
                                            response: Response<imagecatapp>
                                    ) {
                                        try {
                                        // textqu is set before TextCatAPICall so that a later
                                        // image reply does not start a second text request; a
                                        // text-tab click clears it to allow one more. allert is
                                        // passed on as TextCatAPICall's flag.
                                        if(!textqu){
                                            textqu = true
                                            TextCatAPICall(activity,allert)
                                        }
                                        // Non-success clears Imageresponse, so page 0 shows the
                                        // error text rather than an earlier list.
                                        if (!response.isSuccessful) {
                                            println("Imageresponse fault")
                                            Imageresponse = null
                                            alert.value = true
                                            loadinDialog.value = false
                                        } else {

                                                // Assigned before alert is set so that page 0 reads
                                                // this reply when it recomposes.
                                                Imageresponse = response.body()
                                                println("Imageresponse_whatcan i do" + Imageresponse!!.data)
                                                println("Imageresponse_whatcan i do" + Imageresponse!!.result)
                                                println("Imageresponse_whatcan i do" + Imageresponse!!.message)
                                                alert.value = true
                                                loadinDialog.value = false
                                            }
                                        }catch (t:SocketTimeoutException){
                                            t.printStackTrace()
                                        }  catch (t: SocketException) {
                                            t.printStackTrace()
                                        }  catch (t: Exception) {
                                            t.printStackTrace()
                                        }
                                    }

                                    // A failure still starts the text fetch, so page 1 loads even
                                    // when the image request fails; Imageresponse keeps its
                                    // previous value.
                                    override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                                        try {
                                        println("OnResponse Failure " + t.message)
                                        if(!textqu){
                                            textqu = true
                                            TextCatAPICall(activity,allert)
                                        }

                                        alert.value = true
                                        loadinDialog.value = false
                                    }  catch (t:SocketTimeoutException) {
                                        t.printStackTrace()
                                    } catch (t: SocketException) {
                                        t.printStackTrace()

                                    } catch (t: Exception) {
                                        t.printStackTrace()

                                    }
                                    }

                                })
                    } catch (t: SocketException) {
                        t.printStackTrace()
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }


            }
