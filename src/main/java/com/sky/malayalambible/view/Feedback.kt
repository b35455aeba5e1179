/*
 * Builds a feedback screen that loads a remote feedback page in a WebView, passing device, locale,
 * theme and screen-size details as query parameters on its URL. A connectivity flag, held in
 * remembered state, chooses between the WebView and a retry panel whose button re-runs the check.
 * The WebView's chrome client writes page-load progress into a second remembered state, and the
 * spinner from customProgressBar shows while the flag is true and progress is not yet 100. The
 * top-bar arrow and the system back handler route with the same rules, driven by screenName,
 * utils.APPTHEME and utils.screenBackHandler.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.ui.theme.fer
import java.util.Locale

/**
 * The device and theme values and the URL are rebuilt on every recomposition; only the
 * connectivity flag and the progress value persist across recompositions, because they are
 * remembered.
 */
@Composable
fun feedback(navController: NavHostController, mainActivity: MainActivity, screenName: String)
{
    val context: Context = mainActivity
    val deviceManufacturer = Build.MANUFACTURER
    val devicemodel = Build.MODEL
    val deviceName = "$deviceManufacturer - $devicemodel"
    // The result of utils.isTabDevice becomes the device_model query value, either "Tablet" or
    // "Phone".
    val deviceModel = if (utils.isTabDevice(mainActivity)) "Tablet" else "Phone"
    // Configuration.locales exists from API 24 (N); older devices fall back to the single locale
    // field. The country is the region code of the first locale, for example "IN" for en_IN, and
    // it is empty if that locale has no region.
    val country  = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        mainActivity.resources.configuration.locales[0].country
    }
    else{
        mainActivity.resources.configuration.locale.country
    }
    val deviceos = Build.VERSION.RELEASE
    val originalTheme = utils.sharedHelper.getString(context, utils.theme)
    // The '#' is percent-encoded so the colour survives as a query value, for example "#1A2B3C"
    // becomes "%231A2B3C". A raw '#' would start a URL fragment and cut off every parameter after
    // it.
    val theme = originalTheme.toString().replace("#", "%23")
    val tempdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)
    val darkmode = theme.replace("#$tempdarkmode", tempdarkmode.toString())
    // Values are joined as they are, with no URL encoding other than the theme's '#'. The device
    // id follows feedbackUrl directly, with no separator added.
    var url = Development().feedbackUrl + utils.GetDevice_UDID(context) + "&device_type=Android" + "&group_id=" + utils.FEEDBACK_GROUP_ID + "&device_model=" + deviceModel +
            "&app_version=1.0.2" + "&os_version=" + deviceos + "&device_name=" + deviceName +
            "&app_name=" + mainActivity.resources.getString(R.string.app_name) + "&package_name=com.sky.malayalambible" + "&app_type=lite" + "&language=" + Locale.getDefault().displayLanguage + "&country_code=" + country + "&theme_color=" + theme + "&theme_mode=" + darkmode + "&is_develop_or_prod=1" + "&width=" + utils.getScreenWidth() + "&height=" + utils.getScreenHeight()
    // The check runs once, on first composition. After that, only the Retry button updates the
    // flag, so the screen does not switch on its own when connectivity returns.
    val isinternet = remember {
        mutableStateOf(checkForInternet(context))
    }
    // Holds the 0 to 100 value reported by onProgressChanged. Starting at 0 keeps the spinner
    // visible until the page reports completion.
    val progressstate = remember {
        mutableStateOf(0)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            backgroundColor = if (utils.sharedHelper.getBoolean(
                    context, utils.dark
                )
            ) Color.Black else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        context,
                        utils.theme
                    )
                )
            )
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                utils.sharedHelper.getBoolean(mainActivity, utils.dark)
                Icon(
                    Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .clickable(
                            utils.interactionSource, null
                        ) {
                            // Callers from "aboutus" return by popping the back stack. Every other
                            // caller is sent on with navigate, which pushes a new destination
                            // rather than removing this screen.
                            if (screenName == "aboutus") {
                                navController.popBackStack()
                            } else {
                                // APPTHEME 2 and 4 each have their own menu route when
                                // screenBackHandler is "Menu". Every other case goes to home with
                                // four placeholder path segments.
                                if (utils.APPTHEME == 2) {
                                    if (utils.screenBackHandler == "Menu") {
                                        navController.navigate(Screen.menu.route)
                                    } else {
                                        navController.navigate(Screen.home.route + "/null /null /null /null")
                                    }
                                } else if (utils.APPTHEME == 4) {
                                    if (utils.screenBackHandler == "Menu") {
                                        navController.navigate(Screen.hambarMenuScreen.route)
                                    } else {
                                        navController.navigate(Screen.home.route + "/null /null /null /null")
                                    }
                                } else {
                                    navController.navigate(Screen.home.route + "/null /null /null /null")
                                }
                            }
                            // The origin marker is cleared after each tap so a later visit does
                            // not reuse a stale "Menu" value. The BackHandler below leaves it
                            // unchanged.
                            utils.screenBackHandler = ""
                        }
                        .align(Alignment.CenterStart)
                        .padding(5.dp),
                    tint = Color.White
                )
            }
        }
        // The spinner never shows while offline, and it disappears only when progress reaches
        // exactly 100.
        if (isinternet.value && progressstate.value != 100) {
            customProgressBar(progressstate)
        }

        when (isinternet.value) {
            true -> {
                // The factory runs when this AndroidView is first created, so the URL is loaded
                // once at that point. The empty update block means later recompositions do not
                // reload the page.
                AndroidView(factory = {
                    WebView(it).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // JavaScript is enabled for the page. A plain WebViewClient keeps link
                        // navigation inside this WebView instead of handing it to another app.
                        settings.javaScriptEnabled = true
                        webViewClient = WebViewClient()
                        // This is a static setting, so it applies to every WebView in the process,
                        // not only this one.
                        WebView.setWebContentsDebuggingEnabled(false)
                        // Reports page loading progress so the spinner hides at 100
                        var customWebChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                super.onProgressChanged(view, newProgress)
                                // Writing the remembered state triggers recomposition, which hides
                                // the spinner once newProgress reaches 100.
                                progressstate.value = newProgress
                            }
                        }
                        webChromeClient = customWebChromeClient
                        loadUrl(url)
                    }
                }, update = { })
            }
            false -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.fillMaxWidth().height(100.dp))
                    {
                        Image(
                            painter = painterResource(id = R.drawable.nowifi),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.TopCenter)
                        )
                        // Retry re-runs checkForInternet. A true result replaces this panel with
                        // the WebView, whose factory then loads the URL.
                        OutlinedButton(
                            onClick = {
                                isinternet.value = checkForInternet(mainActivity)
                            },
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(20.dp), border = BorderStroke(2.dp, fer)) {
                            Row(verticalAlignment = Alignment.Top)
                            {
                                Icon(
                                    painter = painterResource(id = R.drawable.refresh),
                                    contentDescription = "",
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = fer
                                )
                                Text(text = mainActivity.resources.getString(R.string.feedbace_Retry), color = fer)
                            }
                        }
                    }
                }
            }
        }
    }
    // Repeats the top-bar arrow's routing so the system back gesture leads to the same
    // destinations.
    BackHandler {
        if (screenName == "aboutus") {
            navController.popBackStack()
        } else {
            if (utils.APPTHEME == 2) {
                if (utils.screenBackHandler == "Menu") {
                    navController.navigate(Screen.menu.route)
                } else {
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            } else if (utils.APPTHEME == 4) {
                if (utils.screenBackHandler == "Menu") {
                    navController.navigate(Screen.hambarMenuScreen.route)
                } else {
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        }
    }
}

/**
 * The spinner is indeterminate and does not read progressstate; the caller decides when to show
 * it. It is centred in all the available space.
 */
@Composable
fun customProgressBar(progressstate: MutableState<Int>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
