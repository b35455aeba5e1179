/*
 * Shows the terms and conditions page in an embedded WebView under a coloured top bar, and picks
 * the page address by APPTYPE. Internet access is checked when the screen is first composed and
 * kept in remembered state. Without access, a no-connection image and a Retry button take the
 * WebView's place. While the page loads, the WebChromeClient writes load progress into pagecount,
 * which keeps customProgressBar visible until the value reaches 100. The top bar's back arrow and
 * the system back action both pop the navigation stack and reset imdown.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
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
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.fontsizefortoppar
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.interactionSource
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.theme

/**
 * navController is used only to go back. mainActivity supplies the context for the connectivity
 * check, the shared preference reads and the Retry label.
 */
@Composable
fun TermsandCondition(navController: NavHostController, mainActivity: MainActivity) {
    // APPTYPE 1 selects bibleTermsCondition, and any other value, such as 0 or 2, falls through to
    // guranTermsCondition. A new Development is created on every recomposition just to read the
    // one property.
    val url = when (APPTYPE) {
        1 -> Development().bibleTermsCondition
        else -> Development().guranTermsCondition
    }
    // Holds the last progress value passed to onProgressChanged, from 0 to 100. Starting at 0
    // shows the progress bar before the first callback arrives.
    val pagecount = remember {
        mutableStateOf(0)
    }
    // Because the value is remembered, connectivity is checked only on first composition and when
    // Retry is pressed. Losing the connection after the page is shown does not switch back to the
    // offline view.
    val hasInternetAccess = remember {
        mutableStateOf(checkForInternet(mainActivity))
    }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
        // The bar is black when the dark flag is set, otherwise it uses the colour string stored
        // under theme. parseColor throws IllegalArgumentException if that stored string is not a
        // colour format it accepts, such as a #RRGGBB value.
        TopAppBar(
            backgroundColor = Color(
                android.graphics.Color.parseColor(
                    if (sharedHelper.getBoolean(
                            mainActivity, dark
                        )
                    ) "#000000" else sharedHelper.getString(mainActivity, theme)
                )
            )) {
            // This Box repeats the TopAppBar's colour lookup, so both expressions must change
            // together to keep the bar one colour.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Color(
                        android.graphics.Color.parseColor(
                            if (sharedHelper.getBoolean(mainActivity,
                                    dark
                                )
                            ) "#000000" else sharedHelper.getString(mainActivity, theme)
                        )
                    )
                ),
                contentAlignment = Alignment.TopStart) {
                // clickable with a null indication gives no ripple on the arrow, and the shared
                // interactionSource comes from utils.
                Icon(imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Does the same two steps as BackHandler below, so the arrow and
                            // system back leave the screen in the same state.
                            navController.popBackStack()
                            imdown = false
                        },
                    tint = Color.White)
                Text(text = "",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White, fontSize = fontsizefortoppar.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))
            }
        }
        // In the offline branch, a 100 dp tall box is centred on the screen, with the image pinned
        // to its top and Retry to its bottom.
        if (!hasInternetAccess.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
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
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )
                    // Re-runs the check and writes the result into state. If the result is now
                    // true, recomposition replaces this branch with the WebView, otherwise the
                    // screen stays as it is.
                    OutlinedButton(
                        onClick = {
                            hasInternetAccess.value= checkForInternet(mainActivity);
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                color = fer, fontSize = default_fontSize.nonScaledSp
                            )
                        }
                    }
                }
            }
        } else {
            // The bar stays until progress is exactly 100. A later navigation inside the WebView
            // that reports lower progress brings it back.
            if (pagecount.value != 100) {
                customProgressBar(pagecount)
            }
            // factory builds the WebView once while this AndroidView stays in composition, and
            // update then works on that same view instance.
            AndroidView(factory = { context ->
                WebView(context).apply {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height, so the
                    // WebView fills the space the Column gives it.
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    // Reports page load progress to the progress bar
                    webChromeClient = object : WebChromeClient() {
                        // Writing pagecount from this callback triggers recomposition, and
                        // newProgress reaching 100 removes customProgressBar.
                        override fun onProgressChanged(view: WebView?, newProgress: Int) {
                            pagecount.value = newProgress
                            super.onProgressChanged(view, newProgress)
                        }
                    }
                    // Setting a plain WebViewClient keeps links that are followed inside this
                    // WebView instead of sending them to another app.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            }, update = {
                it.loadUrl(url)
            })
        }
    }
    // Catches system back while this screen is composed, so imdown is reset before the stack is
    // popped, as the top bar arrow does.
    BackHandler {
        imdown = false
        navController.popBackStack()
    }
}
