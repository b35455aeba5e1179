/*
 * Shows a web page inside a Compose screen under a themed top bar, picking its URL from the app
 * type. Connectivity is checked once when the screen first composes. While offline, an icon and a
 * Retry button replace the page. While online, a WebView loads the URL and reports its loading
 * percentage into remembered state, and a progress bar reads that state to decide whether to show.
 * Both the top-bar arrow and the system back action leave by popping the navigation back stack.
 */
package com.sky.malayalambible.view

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.image.imdown

@Composable
fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity) {
    // Only an APPTYPE of exactly 1 selects the bible policy; any other value falls through to the
    // other policy. The chosen string is passed straight to WebView.loadUrl, so it must be a
    // loadable URL.
    val text = if (utils.APPTYPE == 1) {
        Development().biblePrivacyPolicy
    } else {
        Development().guranPrivacyPolicy
    }


    // The check runs only on first composition and is kept across recompositions. Losing or
    // regaining the network later does not change the screen until the Retry button runs the check
    // again.
    var check_for_internet = remember {
        mutableStateOf(
            checkForInternet(mainActivity)
        )
    }

    // Holds the WebView's reported progress from 0 to 100. It starts at 0, so the bar shows from
    // the moment the page branch first composes.
    val progressstate = remember { mutableStateOf(0) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the dark flag set, the bar is black. Otherwise the stored theme string is parsed,
        // and Color.parseColor throws IllegalArgumentException if that string is not a colour such
        // as "#RRGGBB".
        TopAppBar(backgroundColor = Color(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) android.graphics.Color.parseColor("#000000") else
            android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)) )
        ) {
            // Repeats the same colour choice as the bar, so the box filling the bar matches it in
            // both dark and themed modes.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) android.graphics.Color.parseColor("#000000") else
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)) ) ),
                contentAlignment = Alignment.TopStart
            )
            {
                // The arrow uses a shared interaction source with no indication, so tapping it
                // shows no ripple. It only pops the back stack and leaves imdown unchanged.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null
                        ) {
                            navController.popBackStack()
                        },
                    tint = Color.White
                )
                // The title is an empty string, so this Text takes space but shows nothing.
                Text(
                    text = "",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White, fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontFamily = FontFamily(
                        Font(com.sky.malayalambible.R.font.regular)
                    )
                )
            }
        }

        if (!check_for_internet.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )
                    // Writing the result back into the remembered state triggers recomposition. If
                    // the check now succeeds, the screen switches to the WebView branch.
                    OutlinedButton(
                        onClick = { check_for_internet.value = checkForInternet(mainActivity) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp), border = BorderStroke(2.dp, fer)
                    ) {
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Icon(painter = painterResource(id = R.drawable.refresh), contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp), tint = fer)
                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry), color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(
                                    Font(com.sky.malayalambible.R.font.regular)
                                )
                            )
                        }

                    }
                }
            }
        } else {

            // The bar disappears only once progress reaches exactly 100. If a load stops short of
            // that, the bar stays visible above the page.
            if (progressstate.value != 100){
                customProgressBar(progressstate)
            }

            // Keyed on text, so the same lambda instance is reused until the URL changes.
            // AndroidView calls it with the WebView to load that URL.
            val update = remember(text) {
                { v: WebView -> v.loadUrl(text) }
            }

            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Reports the page loading progress to the progress bar
                        webChromeClient = object : WebChromeClient() {
                            // Called on the WebView's UI thread for each progress step. Every step
                            // marks the activity as loading and writes the new percentage, which
                            // recomposes the progress-bar check above.
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                mainActivity.loading = true
                                progressstate.value = newProgress
                            }
                        }
                        // Installing a plain WebViewClient keeps clicked links inside this WebView
                        // instead of handing them to an external browser.
                        webViewClient = WebViewClient()
                        // Starts the first load as soon as the view is created, before it is
                        // attached to the layout.
                        loadUrl(text)
                    }
                },
                update = update
            )
        }

    }
    // Clears imdown before popping. This runs for the system back action only, not for the top-bar
    // arrow.
    BackHandler {
        imdown = false
        navController.popBackStack()

    }

}
