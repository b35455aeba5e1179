/*
 * Shows the launch splash and decides where the app goes next. While it composes, AnimationScreen
 * sets the status-bar colour and fills the shared utils size values for a tablet or phone layout.
 * On first composition with internet, it starts one chain of network callbacks. In that chain,
 * check_API_INFO stores remote settings and then triggers getAdsManager and updateDevice.
 * updateDevice fetches the FCM token into deviceToken and passes it through CurrentDate, which
 * throttles update_device_tokenn. The top-level vars and the utils.sharedHelper keys are the state
 * these functions share, and navigation runs only from the LaunchedEffect after the fade.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import android.content.Context
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.firebase.messaging.FirebaseMessaging
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.model.adsManager
import com.sky.malayalambible.model.adsManagerData
import com.sky.malayalambible.model.updateDeviceToken
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.ui.theme.MyCustomFont
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the FCM registration token once updateDevice's task succeeds. CurrentDate and
 * update_device_tokenn both do nothing while it is still empty.
 */
var deviceToken = ""

/**
 * Set to true just before the first check_API_INFO call, so later recompositions of
 * AnimationScreen do not enqueue the request again. If the device was offline at first, it stays
 * false, so a later recomposition with internet can still start the chain.
 */
var loadUrl = false

/**
 * AnimationScreen sets this every time it composes: 3 on a tablet and 2 on a phone.
 */
var gridcellimage = 0

/**
 * Only the navigation sits inside LaunchedEffect. The status-bar colour, the size table and the
 * network start run in the composable body, so they run again on every recomposition.
 */
@Composable
fun AnimationScreen(navController: NavHostController, mainActivity: MainActivity) {
    // The activity itself serves as the Context for sharedHelper reads and for the internet check.
    val context: Context = mainActivity
    // With no saved theme string, the default colour comes from APPTYPE and APPTHEME. Otherwise
    // the stored string goes to Color.parseColor, which throws IllegalArgumentException unless it
    // is in a format that method accepts.
    if (utils.sharedHelper.getString(context, utils.theme).isNullOrEmpty()) {
        mainActivity.window.statusBarColor = if (utils.APPTYPE == 1) {
            if (utils.APPTHEME == 5) {
                android.graphics.Color.parseColor("#043153")
            } else {
                android.graphics.Color.parseColor("#3e54af")
            }
        } else {
            android.graphics.Color.parseColor("#009000")
        }
    } else {
        mainActivity.window.statusBarColor =
            android.graphics.Color.parseColor(utils.sharedHelper.getString(context, utils.theme))
    }

    // The remote settings fetch runs only when checkForInternet passes and loadUrl is still false.
    if (checkForInternet(context)) {
        if (loadUrl == false) {
            loadUrl = true
            check_API_INFO(mainActivity)
        }
    }

    // These utils values are global and mutable, and other screens read them as sizes. The tablet
    // branch overwrites each one with a larger value, for example size16 becomes 21 instead of 16
    // and iconcircle becomes 56 instead of 50. The splash box is 550 wide by 650 high on a tablet,
    // and 650 wide by 450 high on a phone.
    val isTablet = utils.TabDevice(context)
    if (isTablet) {
        utils.textcontent = 25
        gridcellimage = 3
        utils.size21 = 26
        utils.size10 = 17
        utils.size10Padding = 14
        utils.size16 = 21
        utils.size18 = 23
        utils.size14 = 20
        utils.size12 = 18
        utils.size13 = 18
        utils.size20 = 25
        utils.size15 = 20
        utils.size180 = 220
        utils.size4 = 9
        utils.size5 = 10
        utils.size2 = 7
        utils.size25 = 30
        utils.hometextverssize = 45
        utils.size90Helight = 100
        utils.font = 23
        utils.letterlinespacing = 0
        utils.lineHightspacing = 40
        utils.iconcircle = 56
        utils.icon = 30
        utils.iconsformoduels = 120
        utils.settingIcons = 80
        utils.heightforimage = 450
        utils.heightforsplash = 650
        utils.widthforsplash = 550
        utils.widthforimage = 250

        utils.heightforvideoimage = 400
        utils.widthforvideoimage = 440

        // APPTHEME 4 gets a 65 top bar on both device types. Other themes get 90 on a tablet and
        // 70 on a phone.
        if (utils.APPTHEME == 4) {
            utils.heightfortopbar = 65
        } else {
            utils.heightfortopbar = 90
        }

        utils.paddingfornext = 50

        utils.iconfortopbar = 50
        utils.HomeScreeniconfortopbar = 50
        utils.fontsizefortoppar = 25
        utils.fontsizeformylibrary = 20
        utils.fontsizeformyvideo = 13

        utils.bottombarheight = 180

        utils.circleshapeforcolor = 90
        utils.heightforcircleshapeforcolor = 120

        utils.heightforrelatedvideoimage = 240
        utils.widthforreleatedvideoimage = 250

        utils.heightforaboutus = 800

        utils.widthforaboutusbutton = 500

        utils.bottompaddingforiconsindownloadpage = 5
        utils.toppaddingforiconsindownloadpage = 15

        utils.videoplayerheight = 400

        utils.videocategorycardheight = 200
        utils.icons = 25

        utils.heightfortextquotes = 390
        utils.cardsize250 = 390

        utils.imagesize320 = 420

    } else {
        gridcellimage = 2
        utils.size10 = 10
        utils.size10Padding = 10
        utils.size21 = 21
        utils.size16 = 16
        utils.size18 = 18
        utils.size14 = 14
        utils.size12 = 12
        utils.size13 = 13
        utils.size20 = 20
        utils.size15 = 15
        utils.size180 = 180
        utils.cardsize250 = 250
        utils.imagesize320 = 320

        utils.size4 = 4
        utils.size5 = 5
        utils.size2 = 2
        utils.size25 = 25
        utils.hometextverssize = 25
        utils.size90Helight = 90
        utils.textcontent = 20
        utils.font = 18
        utils.letterlinespacing = 0
        utils.lineHightspacing = 25
        utils.iconcircle = 50
        utils.icon = 20
        utils.iconsformoduels = 80
        utils.settingIcons = 45

        utils.widthforsplash = 650
        utils.heightforsplash = 450
        utils.heightforimage = 350
        utils.widthforimage = 250

        utils.heightforvideoimage = 280
        utils.widthforvideoimage = 440

        if (utils.APPTHEME == 4) {
            utils.heightfortopbar = 65
        } else {
            utils.heightfortopbar = 70
        }

        utils.paddingfornext = 10

        utils.iconfortopbar = 35

        utils.HomeScreeniconfortopbar = 38

        utils.fontsizefortoppar = 15
        utils.fontsizeformylibrary = 13
        utils.fontsizeformyvideo = 11

        utils.bottombarheight = 130

        utils.circleshapeforcolor = 60
        utils.heightforcircleshapeforcolor = 100

        utils.heightforrelatedvideoimage = 180
        utils.widthforreleatedvideoimage = 250

        utils.heightforaboutus = 770

        utils.widthforaboutusbutton = 400


        utils.bottompaddingforiconsindownloadpage = 5
        utils.toppaddingforiconsindownloadpage = 0

        utils.videoplayerheight = 300
        utils.videocategorycardheight = 100
        utils.icons = 18
        utils.heightfortextquotes = 360

    }

    // When the intent has extras, the image is shown without fading and the effect may deep-link
    // from the booknum, chapternum and versenum entries.
    val extras = mainActivity.intent.extras
    // These are plain locals, not Compose state. The LaunchedEffect lambda captures them and
    // overwrites them from the extras before building the route.
    var booknum = "0"
    var versenum = "0"

    // The effect flips this to true, and alphaAnim then runs from 0f to 1f over 2000 ms.
    var animated by remember { mutableStateOf(false) }

    val alphaAnim by animateFloatAsState(
        targetValue = if (animated) 1f else 0f,
        animationSpec = tween(durationMillis = 2000),
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (utils.sharedHelper.getBoolean(context, utils.dark)) Color.White else Color.White),
        contentAlignment = Alignment.TopStart,
    )
    {

        // The image is chosen with utils.isTabDevice, while the size table above uses
        // utils.TabDevice.
        val splshimage =
            if (utils.isTabDevice(context))
                R.drawable.tabsplsh
            else
                R.drawable.splsh

        utils.isTabDevice(context)

        // Opened from a notification: show the image at once, otherwise fade it in
        if (extras != null) {
            // With APPTYPE 2, the Quran splash drawable replaces the device-specific image in both
            // branches.
            Image(
                painter = painterResource(if (utils.APPTYPE == 2) R.drawable.quran_splashscreen else splshimage),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(20.dp),
            )
        } else {
            // Alpha comes before padding, so the whole padded image fades in together.
            Image(
                painter = painterResource(if (utils.APPTYPE == 2) R.drawable.quran_splashscreen else splshimage),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .alpha(alphaAnim)
                    .padding(20.dp)
            )
        }

        Spacer(modifier = Modifier.padding(6.dp))

        // A white shadow offset 2 by 2 px with a 2 px blur is drawn behind the black title.
        val shadow = Shadow(
            color = Color.White,
            offset = Offset(2.0f, 2.0f),
            blurRadius = 2f
        )

        Text(
            text = stringResource(id = R.string.titlename),
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(bottom = 100.dp),
            color = if (utils.sharedHelper.getBoolean(context, utils.dark)) Color.Black else Color.Black,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = MyCustomFont,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 20.nonScaledSp, shadow = shadow)
        )


    }
    println("onboardSplash Value ${utils.sharedHelper.getBoolean(context, utils.onboard)}")
    println("onboardSplash Value check DB ${utils.sharedHelper.getBoolean(context, "checkUpdateDB")}")

    // The constant key makes the effect start once per entry into composition. The 2200 ms delay
    // outlasts the 2000 ms fade, so the image is fully visible before navigating. Until the
    // onboard flag is stored as true, every launch goes to the onboarding route.
    LaunchedEffect(key1 = true) {
        animated = true
        delay(2200)
        if (utils.sharedHelper.getBoolean(context, utils.onboard)) {
            if (extras != null) {
                // The provider is scoped to the activity, so it returns the BibleViewModel
                // instance tied to mainActivity. Here it is used only for getBookname.
                val model = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
                // The deep link runs only when all three extras exist. If any is missing, routing
                // falls back to the same default as a launch with no extras.
                if (extras.get("booknum") != null && extras.get("chapternum") != null && extras.get(
                        "versenum"
                    ) != null
                ) {
                    // booknum has no fallback, so it must be numeric: toInt() here and at
                    // getBookname throws on anything else. The chapter number falls back to 0
                    // through toIntOrNull.
                    booknum = extras.get("booknum").toString()
                    versenum = extras.get("versenum").toString()
                    utils.sharedHelper.putInt(context, utils.booknum_key, booknum.toInt())
                    utils.sharedHelper.putInt(
                        context,
                        utils.chapternum,
                        extras.get("chapternum").toString().toIntOrNull() ?: 0
                    )
                    // An empty or non-numeric chapternum gives 0. For example, "12" gives 12 and
                    // "" or "x" gives 0.
                    utils.libearyChapterNo = extras.get("chapternum").toString().let {
                        if (it.isNotEmpty())
                            it.toIntOrNull() ?: 0
                        else 0
                    }

                    // Segments after the first are joined with " /", so the separator has a space
                    // before the slash. For book 1, chapter 3, verse 5 the route is
                    // Screen.home.route + "/1 /3 /" + bookName + " /5".
                    navController.navigate(
                        Screen.home.route + "/" + extras.get("booknum") + " /" + extras.get(
                            "chapternum"
                        ) + " /" + model.getBookname(booknum.toInt()) + " /" + extras.get("versenum")
                    )
                } else {
                    // APPTHEME 2 opens the menu. APPTHEME 4 opens hambarMenuScreen until
                    // "onetimeshowhomescreen" is stored as true. Any other case opens home with
                    // the literal "null" in all four segments.
                    if (utils.APPTHEME == 2) {
                        navController.navigate(Screen.menu.route)
                    } else {
                        if (utils.APPTHEME == 4 && !utils.sharedHelper.getBoolean(context,"onetimeshowhomescreen")){
                            navController.navigate(Screen.hambarMenuScreen.route)
                        }else{
                            navController.navigate(Screen.home.route + "/null /null /null /null")
                        }

                    }
                }
            } else {
                if (utils.APPTHEME == 2) {
                    navController.navigate(Screen.menu.route)
                } else {
                    if (utils.APPTHEME == 4 && !utils.sharedHelper.getBoolean(context,"onetimeshowhomescreen")){
                        navController.navigate(Screen.hambarMenuScreen.route)
                    }else{
                        navController.navigate(Screen.home.route + "/null /null /null /null")
                    }
                }

            }

        } else {
            navController.navigate(Screen.onboard.route)
        }
    }
}

/**
 * Enqueues the app-info request with the package id and three empty strings. Whether the call
 * succeeds or fails, getAdsManager follows. Only a successful HTTP reply with result "1" copies
 * the category ids, audio and text-to-speech settings, push app id and native-ad row into
 * sharedHelper.
 */
fun check_API_INFO(mainActivity: MainActivity) {
    // The ViewModel is scoped to the activity, so repeated calls reuse the same
    // audiobible_viewmodel.
    val model = ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]
    model.audiobible_viewmodel("", "", "com.sky.malayalambible", "").enqueue(object :
        Callback<audiobible?> {
        override fun onResponse(call: Call<audiobible?>, response: Response<audiobible?>) {
            // The ad request is enqueued before this reply is parsed, so it runs whether or not
            // this response is usable.
            getAdsManager(mainActivity)
            if (!response.isSuccessful) {
            } else {
                println("onResponse Failure ${response.body()!!.data}")
                if (response.body()!!.result.equals("1")) {
                    utils.sharedHelper.putString(
                        mainActivity,
                        "imagecatid",
                        response.body()!!.data.image_app_id
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        "textcatid",
                        response.body()!!.data.quote_app_id
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        "videocatid",
                        response.body()!!.data.video_app_id
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        "wallcatid",
                        response.body()!!.data.wallpaper_cat_id
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        "verseditid",
                        response.body()!!.data.verse_editor_app_id
                    )
                    // audioinfo holds the audio and text-to-speech fields, while apiinfo holds
                    // top-level fields such as push_appid.
                    val audioinfo =
                        response.body()!!.data.bible_audio_info
                    val apiinfo = response.body()!!.data
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audio_bible_baseurl,
                        audioinfo.audio_basepath
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audio_bible_basepath_type,
                        audioinfo.audio_basepath_type
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audiobibleisenable,
                        audioinfo.is_show_mp3_audio
                    )
                    // update_device_tokenn sends nothing until this key holds a value, and
                    // Integer.parseInt there requires it to be numeric.
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.PUSH_APP_ID,
                        apiinfo.push_appid
                    )
                    // getAdsManager also writes RewardedAdid, and both replies arrive
                    // asynchronously. Whichever callback stores last leaves its value.
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.RewardedAdid,
                        apiinfo.ads_google_reward_id_android
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.texttospeechisenable,
                        audioinfo.is_text_to_speech_available_android
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.texttospeechlanguagecode,
                        audioinfo.text_to_speech_language_code_android
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.nativeadrow,
                        apiinfo.show_native_ads_row
                    )
                }

                // This runs for any successful HTTP reply, including one whose result is not "1".
                // Only on that path is the FCM token requested.
                updateDevice(mainActivity)
            }
        }

        // A network failure still triggers the ad request, though nothing is stored from this
        // call.
        override fun onFailure(call: Call<audiobible?>, t: Throwable) {
            getAdsManager(mainActivity)
            println("failure " + t.message)
        }
    })

}

/**
 * Requests ad settings for the package with the literal "1" argument. On a successful reply with
 * result "1", it copies ids from the first entry of data into sharedHelper keys. Only index 0 is
 * read, so data must hold at least one entry or the index throws.
 */
fun getAdsManager(mainActivity: MainActivity) {
    val model = ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]
    model.getAds("com.sky.malayalambible", "1").enqueue(
        object : Callback<adsManager?> {
            override fun onResponse(call: Call<adsManager?>, response: Response<adsManager?>) {
                val adsManager: adsManager
                if (!response.isSuccessful) {
                } else {
                    adsManager = response.body()!!
                    if (adsManager.result.equals("1")) {
                        val resdata = response.body()!!.data
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.AdsType,
                            resdata[0].ad_app_type
                        )
                        // This reads the key straight back after writing it, so the printed pair
                        // shows the stored value next to the received one.
                        println("AdsType Value " + resdata[0].ad_app_type + " " + utils.sharedHelper.getString(
                            mainActivity,
                            utils.AdsType
                        ))
                        // This overwrites any RewardedAdid stored by check_API_INFO from
                        // ads_google_reward_id_android.
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.RewardedAdid,
                            resdata[0].ad_rewards_id
                        )

                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.BannerAdid,
                            resdata[0].ad_banner_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.InterstitialAdid,
                            resdata[0].ad_interstitial_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.OpenAdid,
                            resdata[0].app_open_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.mutipleBannerId,
                            resdata[0].multiple_banner_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.mutipleInterstitialAdid,
                            resdata[0].multiple_interstitial_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.mutiplenativeadid,
                            resdata[0].multiple_native_advanced_id
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.nativeadid,
                            resdata[0].ad_native_advanced_id
                        )

                    }

                }
            }

            override fun onFailure(call: Call<adsManager?>, t: Throwable) {
                println("failure " + t.message)
            }
        }
    )
}

/**
 * The token is requested only with internet. A failed task logs a warning and returns without
 * touching deviceToken. The outer try catches exceptions thrown while registering the listener.
 * The inner try catches those raised inside the callback, such as a null result at the !!
 * assertion.
 */
fun updateDevice(mainActivity: MainActivity) {

    try {
        if (checkForInternet(mainActivity)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "TAG",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@addOnCompleteListener
                }

                try {
                    // The token goes into the global var so CurrentDate and update_device_tokenn
                    // can read it without parameters.
                    deviceToken = task.result!!
                    Log.w(
                        "TAG",
                        "Fetching FCM registration token $deviceToken"
                    )
                    println("Device Id : ${utils.GetDevice_UDID(mainActivity)}")
                    CurrentDate(mainActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Throttles the token upload. On the first run with no "time_push_server", it posts and stores
 * today's value from utils.CurrentDate. Later runs post only when utils.getCountOfDays between the
 * stored value and today, read as "dd-MM-yyyy", is 2 or more, and the token differs from
 * "old_device_token". The second branch never rewrites "time_push_server", so once two days have
 * passed, every run falls through to the token comparison.
 */
fun CurrentDate(mainActivity: MainActivity) {
    val calCurrent = utils.CurrentDate()
    if (deviceToken.isNotEmpty()) {

            if (utils.sharedHelper.getString(mainActivity, "time_push_server")
                    .isNullOrEmpty()
            ) {
                // The timestamp is written right after enqueueing the post, whatever its outcome.
                // The first branch does not record "old_device_token", so the first check after
                // two days sends unless a matching token is already stored.
                if (checkForInternet(mainActivity)) {
                    update_device_tokenn(mainActivity)
                    utils.sharedHelper.putString(
                        mainActivity, "time_push_server",
                        calCurrent
                    )
                }
            } else if (
                utils.getCountOfDays(
                    utils.sharedHelper.getString(mainActivity, "time_push_server"), calCurrent,
                    "dd-MM-yyyy"
                ).toInt() >= 2
            ) {
                // The string equals extension accepts a null receiver, so with no stored old token
                // the comparison is false and a send follows.
                if (!utils.sharedHelper.getString(mainActivity, "old_device_token")
                        .equals(deviceToken)
                ) {
                    if (checkForInternet(mainActivity)) {
                        // The token is recorded before the request goes out, so the same token is
                        // not sent again even if this post fails.
                        utils.sharedHelper.putString(
                            mainActivity, "old_device_token",
                            deviceToken
                        )
                        update_device_tokenn(mainActivity)
                    }
                }
            }

    }
}

/**
 * Posts the device token to the push service, but only after check_API_INFO has stored PUSH_APP_ID
 * and updateDevice has filled deviceToken. PUSH_APP_ID must parse as an integer. deviceToken is
 * passed in two argument positions, alongside the device UDID, app name, debug mode and the
 * upper-cased country code.
 */
fun update_device_tokenn(mainActivity: MainActivity) {
    if (!utils.sharedHelper.getString(mainActivity, utils.PUSH_APP_ID)
            .isNullOrEmpty()
    ) {
        if (deviceToken.isNotEmpty()) {
            val call: Call<updateDeviceToken>? =
                Api.audioinstance()
                    .sendPosts(
                        Integer.parseInt(
                            utils
                                .sharedHelper
                                .getString(
                                    mainActivity,
                                    utils.PUSH_APP_ID
                                )!!
                        ),
                        1,
                        utils.GetDevice_UDID(mainActivity),
                        deviceToken,
                        deviceToken,
                        "android",
                        utils.printDebugmode(),
                        mainActivity.resources.getString(R.string.app_name),
                        "3",
                        "",
                        "",
                        "1.0.2",
                        "en",
                        utils.GetCountryCodeValue(mainActivity)!!.uppercase()
                    )
            // If Api.audioinstance().sendPosts returns null, nothing is sent and nothing is
            // logged.
            if (call != null) {
                // The call is asynchronous and neither callback acts on the result, so no stored
                // value here depends on whether the post succeeded.
                call.enqueue(object : Callback<updateDeviceToken?> {
                    override fun onResponse(
                        call: Call<updateDeviceToken?>,
                        response: Response<updateDeviceToken?>
                    ) {
                        if (!response.isSuccessful) {


                        } else {

                        }
                    }

                    override fun onFailure(call: Call<updateDeviceToken?>, t: Throwable) {

                    }
                })
            }
        }
    }
}
