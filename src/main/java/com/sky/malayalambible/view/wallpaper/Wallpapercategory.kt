/*
 * Shows the wallpaper category screen: a coloured top bar with back and favourites icons, then an
 * offline panel with a retry button, a loading spinner, a two-column grid of wallpaper posts, or a
 * no-data message. The wallpaper category id is read from shared preferences. When it is missing,
 * check_API_INFOWallpaper requests the app info, saves that id along with other app settings, and
 * then asks the category view model to load the categories. Two flags are shared state: the
 * top-level wallcat keeps that request from being started again on each recomposition, and the
 * view model's wallcheck being true replaces the spinner with the grid or the message. The system
 * back button picks its destination from the app theme and the remembered back target.
 */
package com.sky.malayalambible.view.wallpaper

import com.sky.malayalambible.nonScaledSp
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.wallpaper.wallpaperCategoty_viewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicReference

/**
 * Process-wide flag, true from the moment the app info request is queued until that request fails
 * at the network level, and read by the composable before it starts the request.
 */
var wallcat = false
@Composable
fun wallpapercategory(
    navController: NavHostController,
    mainActivity: MainActivity) {
    val context  = mainActivity
    // ViewModelProvider scoped to the activity returns the same instance on every call, so loaded
    // posts outlive recompositions; the AtomicReference is created anew on each composition and
    // only wraps that instance.
    val imageCategory = AtomicReference<wallpaperCategoty_viewmodel?>(ViewModelProvider(mainActivity).get(wallpaperCategoty_viewmodel::class.java))
    val imageview  =  ViewModelProvider(mainActivity).get(images_viewmodel::class.java)
    // Without a stored category id the app info is requested once to obtain it
    if ( utils.sharedHelper.getString(context, "wallcatid").isNullOrEmpty() && !wallcat) {
        // Called directly during composition rather than inside an effect, so the wallcat flag set
        // at the start of the call is the only thing stopping each later recomposition from
        // sending the request again.
        check_API_INFOWallpaper(mainActivity,imageCategory.get()!!)
    }else{
        utils.sharedHelper.getString(context, "wallcatid")?.let {
            // Keyed by the id, so the load runs once per distinct stored id and is not repeated by
            // recompositions that see the same id.
            LaunchedEffect(it) {
                imageCategory.get()!!.WallpaperCategories(it)
            }
        }
    }
    // Connectivity is checked only when this state is first remembered; after that it changes only
    // when the retry button re-checks it.
    val networkStatus = remember {
        mutableStateOf(checkForInternet(context))
    }

    imageview.setVars( false)
    // Dark mode in preferences gives a dark grey page background, otherwise a light grey one.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                Color(
                    android.graphics.Color.parseColor(
                        if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                            "#454545"
                        } else {
                            "#f6f6f6"
                        }
                    )
                )
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        TopAppBar(
            backgroundColor = Color(
                android.graphics.Color.parseColor(
                    if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                        "#000000"
                    } else {
                        // In light mode the bar colour is the theme colour string kept in
                        // preferences, parsed with parseColor, which throws
                        // IllegalArgumentException for a string it cannot parse.
                        utils.sharedHelper.getString(context, utils.theme)
                    }
                )
            )
        ) {
            // Repeats the bar colour so the content box fills the bar with the same colour.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                                    "#000000"
                                } else {
                                    utils.sharedHelper.getString(context, utils.theme)
                                }
                            )
                        )
                    ), contentAlignment = Alignment.TopStart) {
                // Left-aligned back icon; its click handler is built from navController, and a
                // null indication means no ripple shows on tap.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            onClick = WallpapercategoryWallpapercategoryClosure1x1x1x1(navController),
                            indication = null,
                            interactionSource = utils.interactionSource
                        ),
                    tint = Color.White,
                )
                Text(
                    text = mainActivity.resources.getString(R.string.wallpapers) + " ",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // Right-aligned favourites icon, tinted with the colour string in utils.like; its
                // handler is also built from navController.
                Icon(
                    painter = painterResource(R.drawable.faved),
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .padding(5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            onClick = WallpapercategoryWallpapercategoryClosure1x1x1x2(navController),
                            indication = null,
                            interactionSource = utils.interactionSource
                        ),
                    tint = Color(android.graphics.Color.parseColor(utils.like))
                )

            }
        }

        // Offline panel: icon, description and retry button stacked in a fixed 150 dp box.
        if (networkStatus.value == false) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = androidx.compose.ui.Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(
                        text = mainActivity.resources.getString(R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // Retry re-checks connectivity and, when online with a category id already
                    // stored, reloads the categories directly; with no id stored it only changes
                    // the state, and any id request is left to the check at the top on the next
                    // composition.
                    OutlinedButton(
                        onClick = {
                            networkStatus.value = checkForInternet(mainActivity)
                            if (networkStatus.value && !utils.sharedHelper.getString(context, "wallcatid").isNullOrEmpty()) {
                                imageCategory.get()!!.WallpaperCategories(utils.sharedHelper.getString(context, "wallcatid"))
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = androidx.compose.ui.Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = utils.default_fontSize.nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
        } else {
            // wallcheck false means no load outcome has been reported yet, so only a spinner is
            // shown.
            if (imageCategory.get()!!.wallcheck==false) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Once an outcome is reported, a non-empty wall_post list fills the grid, while a
                // null or empty list falls through to the no-data message.
                if (!imageCategory.get()!!.wall_post.isNullOrEmpty()) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                    ) {
                        // One cell per post, with indices 0 until wall_post.size; each cell's
                        // content comes from a closure given navController and the view model
                        // reference.
                        items(
                            imageCategory.get()!!.wall_post.size,
                            itemContent = { WallpapercategoryWallpapercategoryClosure1x4x1(navController, imageCategory)(this, it) }
                        )
                    }
                }
                else  {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // White text in dark mode and black otherwise, so the message
                            // contrasts with the page background chosen above.
                            Text(
                                text = stringResource(id = com.sky.malayalambible.R.string.label_No_data_found),
                                Modifier.align(Alignment.Center),
                                color = if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                                    Color.White
                                } else {
                                    Color.Black
                                },
                                textAlign = TextAlign.Center,
                                fontSize = utils.fontsizefortoppar.nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
        }
    }
    // Back routing example: APPTHEME 4 with screenBackHandler "Menu" goes to hambarMenuScreen,
    // APPTHEME 2 with "Menu" goes to the menu route, and every other combination goes home.
    BackHandler {
        if (utils.APPTHEME==2){
            if (utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.menu.route)
            }else{
                // The home route always gets the same fixed argument string appended after a
                // slash.
                navController.navigate(Screen.home.route + "/" + "null /null /null /null")
            }
        }else if (utils.APPTHEME==4){
            if (utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.hambarMenuScreen.route)
            }else{
                navController.navigate(Screen.home.route + "/" + "null /null /null /null")
            }
        }else{
            navController.navigate(Screen.home.route + "/" + "null /null /null /null")
        }
    }

}


/**
 * Fetches the app info for this package through the audio bible view model's Retrofit call. On a
 * result of "1" it stores the returned ids and settings in shared preferences and then loads the
 * wallpaper categories with the stored wallpaper id.
 */
fun check_API_INFOWallpaper(mainActivity:MainActivity,image_category:wallpaperCategoty_viewmodel) {
    // Set before the request is queued, so recompositions that happen while it is in flight see
    // true and skip calling this again.
    wallcat=true
    val versionviewModel = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)
    // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks on
    // the main thread.
    versionviewModel.audiobible_viewmodel("", "", "com.sky.malayalambible","")
        .enqueue(object : Callback<audiobible> {
            override fun onResponse(call: Call<audiobible>, response: Response<audiobible>) {
                // A non-success HTTP status ends the wait with wallcheck true, which shows the
                // no-data message; wallcat stays true, so the screen does not send the request
                // again.
                if (!response.isSuccessful) {
                    image_category.wallcheck = true
                    return
                }else {
                    System.out.println("onResponse Failure " + response.body()!!.data)
                    // Only a result of "1" counts as success; any other value ends the wait the
                    // same way as a non-success status.
                    if (response.body()!!.result == "1") {
                        utils.sharedHelper.putString(mainActivity, "imagecatid", response.body()!!.data.image_app_id)
                        utils.sharedHelper.putString(mainActivity, "textcatid", response.body()!!.data.quote_app_id)
                        utils.sharedHelper.putString(mainActivity, "videocatid", response.body()!!.data.video_app_id)
                        // wallpaper_cat_id is the value this screen reads back as wallcatid, both
                        // just below and on later visits, when the top-level check finds it stored
                        // and skips this request.
                        utils.sharedHelper.putString(mainActivity, "wallcatid", response.body()!!.data.wallpaper_cat_id)
                        utils.sharedHelper.putString(mainActivity, "verseditid", response.body()!!.data.verse_editor_app_id)
                        val bibleAudioInfo = response.body()!!.data.bible_audio_info
                        val data = response.body()!!.data
                        utils.sharedHelper.putString(mainActivity, utils.audio_bible_baseurl, bibleAudioInfo.audio_basepath)
                        utils.sharedHelper.putString(mainActivity, utils.audio_bible_basepath_type, bibleAudioInfo.audio_basepath_type)
                        utils.sharedHelper.putString(mainActivity, utils.audiobibleisenable, bibleAudioInfo.is_show_mp3_audio)
                        utils.sharedHelper.putString(mainActivity, utils.PUSH_APP_ID, data.push_appid)
                        utils.sharedHelper.putString(mainActivity, utils.RewardedAdid, data.ads_google_reward_id_android)
                        utils.sharedHelper.putString(mainActivity, utils.texttospeechisenable, bibleAudioInfo.is_text_to_speech_available_android)
                        utils.sharedHelper.putString(mainActivity, utils.texttospeechlanguagecode, bibleAudioInfo.text_to_speech_language_code_android)
                        utils.sharedHelper.putString(mainActivity, utils.nativeadrow, data.show_native_ads_row)
                        // The id is read back from preferences rather than taken from the
                        // response, so the load uses exactly the value just stored under
                        // wallcatid.
                        image_category.WallpaperCategories(
                            utils.sharedHelper.getString(mainActivity, "wallcatid")!!
                        )

                    } else image_category.wallcheck = true
                }
            }

            // without the config the screen says that no data was found, as the categories' own failure does
            override fun onFailure(call: Call<audiobible>, t: Throwable) {
                System.out.println("failure " + t.message)
                // Resetting wallcat lets a later composition that still finds no stored id try the
                // request again, while wallcheck true replaces the spinner with the no-data
                // message meanwhile.
                wallcat = false
                image_category.wallcheck = true
            }
        })
}
