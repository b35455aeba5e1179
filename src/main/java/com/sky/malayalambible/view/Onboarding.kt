/*
 * Shows a swipeable introduction of three pages (APPTYPE 2) or four (any other APPTYPE), each with
 * an image, a title and a description, and a footer with Skip, page dots and Next or Start. On
 * entry it writes a preference flag and colours the status bar from the saved dark and theme
 * preferences. Skip and Start share one path: set "checkUpdateDB", mark onboarding done, switch
 * the shared openloader state on, then navigate after 500 ms to a route chosen by APPTHEME.
 * onboardingLoader watches that same state and shows a non-dismissible card with an animated
 * loader image while the delay runs.
 */
package com.sky.malayalambible.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.bumptech.glide.Glide
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils.Companion.APPTHEME
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.fontsizefortoppar
import com.sky.malayalambible.view.utils.Companion.heightforsplash
import com.sky.malayalambible.view.utils.Companion.isTabDevice
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.size12
import com.sky.malayalambible.view.utils.Companion.widthforsplash
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlinx.coroutines.launch

/**
 * Builds the page list, colours the status bar, lays out the pager and footer, and then adds the
 * loader dialog. The preference write and the status bar assignment sit directly in the body, so
 * they run again on every recomposition.
 */
@SuppressLint("SuspiciousIndentation")
@ExperimentalPagerApi
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    // This flag is rewritten on each recomposition, not only on first entry.
    sharedHelper.putBoolean(mainActivity, "onTime", true)



    // Holder for one page, visible only inside this composable; image is a drawable resource id
    // that is passed to painterResource.
    data class value(val title: String, val des: String, val image: Int)


    // APPTYPE 2 gets three pages and any other value gets four; the pager count, the dot row and
    // the last-page checks below all depend on this split. Inside this branch APPTYPE is 2, so
    // each APPTYPE == 1 test picks the _quran resource.
    val list = if (APPTYPE == 2) {
        listOf(
            value(
                stringResource(if (APPTYPE == 1) R.string.label_content_title_three else R.string.label_content_title_three_quran),
                stringResource(if (APPTYPE == 1) R.string.label_content_desc_three else R.string.label_content_desc_three_quran),
                R.drawable.calender
            ),
            value(
                stringResource(if (APPTYPE == 1) R.string.label_content_title_two else R.string.label_content_title_two_quran),
                stringResource(R.string.label_content_desc_two),
                R.drawable.quranimageonboardingscreen
            ),
            value(

                stringResource(R.string.label_content_title_four),
                stringResource(R.string.label_content_desc_four),

                R.drawable.theme3
            )
        )
    } else {
        // Four pages, so list index 3 is the theme page that the currentPage == 3 checks below
        // treat as the last one.
        listOf(
            value(
                stringResource(R.string.label_content_title_one),
                stringResource(if (APPTYPE == 1) R.string.label_content_desc_one else R.string.label_content_desc_one_quran),
                R.drawable.quotes3
            ),
            value(
                stringResource(if (APPTYPE == 1) R.string.label_content_title_two else R.string.label_content_title_two_quran),
                stringResource(R.string.label_content_desc_two),
                R.drawable.video3
            ),
            value(
                stringResource(if (APPTYPE == 1) R.string.label_content_title_three else R.string.label_content_title_three_quran),
                stringResource(if (APPTYPE == 1) R.string.label_content_desc_three else R.string.label_content_desc_three_quran),
                R.drawable.calender
            ),
            value(
                stringResource(R.string.label_content_title_four),
                stringResource(R.string.label_content_desc_four),
                R.drawable.theme3
            )
        )
    }

    // Shared with onboardingLoader, and remember keeps it across recompositions. Setting it to
    // true is what opens the loader dialog.
    val openloader = remember { mutableStateOf(false) }
    // Priority order: dark mode gives black; otherwise a non-empty saved theme string is parsed as
    // a colour; otherwise a default chosen by APPTYPE and APPTHEME. Color.parseColor throws
    // IllegalArgumentException if the saved string is not a colour it can parse.
    val mainStatus = if (sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        if (!sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) Color.parseColor(
            sharedHelper.getString(
                mainActivity,
                utils.theme
            )
        )
        else Color.parseColor(
            if (APPTYPE == 1) {
                if (APPTHEME == 5) "#043153" else "#3e54af"
            } else "#009000"
        )
    }
    // Assigned straight to the activity window during composition, so it is reapplied on each
    // recomposition.
    mainActivity.window.statusBarColor = mainStatus



    // Not wrapped in remember, so each recomposition creates a new source. It is shared by the
    // three clickable texts, which pass indication = null so that no press effect is drawn.
    val source = MutableInteractionSource()
    // currentPage drives which dot is highlighted and which footer controls are shown.
    val pagerState = rememberPagerState()
    // Needed because animateScrollToPage is a suspend function and click handlers are not
    // coroutines.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ComposeColor.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count must not exceed the list size, or list[item] would throw. It gives 3 for
        // APPTYPE 2 and 4 otherwise, matching the two list branches. Weights of 10f here and 1f on
        // the footer give the pager about 10/11 of the column height.
        HorizontalPager(
            count = if (APPTYPE == 2) 3 else 4,
            modifier = Modifier.weight(10f),
            state = pagerState
        ) { item ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Width and height come from shared settings, and FillBounds stretches the image
                // to exactly that box, ignoring its aspect ratio.
                Image(
                    painter = painterResource(id = list[item].image),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp)
                        .width(widthforsplash.dp)
                        .height(heightforsplash.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = list[item].title,
                    modifier = Modifier.fillMaxWidth(),
                    fontFamily = FontFamily(Font(R.font.regular)), fontWeight = FontWeight.ExtraBold,
                    fontSize = getNonScaledSp(fontsizefortoppar),
                    textAlign = TextAlign.Center
                )

                Text(
                    text = list[item].des,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .padding(top = 10.dp),
                    color = ComposeColor.DarkGray,
                    fontSize = getNonScaledSp(15),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Adds a small gap between the pager and the footer.
        Spacer(Modifier.padding(1.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The Box stacks three layers in one row: Skip aligned to the start, the dots in the
            // centre, and Next or Start aligned to the end.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Skip is hidden only when currentPage is 3. With APPTYPE 2 the last page is 2, so
                // Skip stays visible there next to Start.
                if (pagerState.currentPage != 3)
                    Text(
                        text = stringResource(R.string.label_skip),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = size12.dp)
                            .clickable(
                                indication = null,
                                interactionSource = source
                            ) {
                                // The view model lookup and the flag write share one try block. If
                                // the lookup throws, "checkUpdateDB" is not written and the
                                // exception is only printed, and the rest of the handler still
                                // runs.
                                try {
                                    val bibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
                                    sharedHelper.putBoolean(
                                        mainActivity,
                                        "checkUpdateDB",
                                        true
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The loader is shown before the delay so the user gets feedback
                                // during the 500 ms wait.
                                openloader.value = true
                                // Onboarding is marked done before navigation is posted, so the
                                // flag is already saved when the next screen opens.
                                sharedHelper.putBoolean(mainActivity, utils.onboard, true)
                                // Posting to the main looper runs navigate on the UI thread after
                                // 500 ms.
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    // Route choice: APPTHEME 2 goes to menu; APPTHEME 4 with
                                    // "onetimeshowhomescreen" false goes to hambarMenuScreen;
                                    // anything else goes to home with four "null " path segments.
                                    // Only the home branch pops the back stack, so the first two
                                    // routes leave this screen beneath them.
                                    if (APPTHEME == 2) {
                                        navController.navigate(Screen.menu.route)
                                    } else if (APPTHEME == 4 && !sharedHelper.getBoolean(
                                            mainActivity, "onetimeshowhomescreen"
                                        )
                                    ) {
                                        navController.navigate(Screen.hambarMenuScreen.route)
                                    } else
                                        navController.navigate(Screen.home.route + "/null /null /null /null") {
                                            // Pop up to the start destination of the graph
                                            popUpTo(navController.graph.findStartDestination().id) {
                                                // With inclusive set, the start destination itself
                                                // is also removed, so Back from home does not return
                                                // to onboarding.
                                                inclusive = true
                                            }
                                            // Avoid multiple copies of the same destination when
                                            // reselecting the same item
                                            launchSingleTop = true
                                            // Restore state when reselecting a previously selected item
                                            restoreState = true

                                        }
                                }, 500)
                            },
                        color = ComposeColor.LightGray,
                        fontSize = getNonScaledSp(fontsizefortoppar),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Left
                    )
                // Three dots are always drawn. The dot whose index equals currentPage is tinted
                // blue and the others light grey.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 0) ComposeColor.Blue else ComposeColor.LightGray)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 1) ComposeColor.Blue else ComposeColor.LightGray)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 2) ComposeColor.Blue else ComposeColor.LightGray)
                    )
                    // A fourth dot is added only for APPTYPE 1, matching its four pages; APPTYPE 2
                    // has three pages and three dots.
                    if (APPTYPE == 1)
                        Image(
                            painter = painterResource(id = R.drawable.ic_baseline_circle_24),
                            contentDescription = "",
                            modifier = Modifier.size(15.dp),
                            colorFilter = ColorFilter.tint(if (pagerState.currentPage == 3) ComposeColor.Blue else ComposeColor.LightGray)
                        )
                }
                // Next appears on every page except the last one, which is 3 for APPTYPE 1 and 2
                // otherwise. For example, with APPTYPE 2 on page 1 the test is 1 != 2, so Next
                // shows; on page 2 Next is hidden and Start appears.
                if ((if (APPTYPE == 1) pagerState.currentPage != 3 else pagerState.currentPage != 2))
                    Text(
                        text = stringResource(R.string.label_next),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = size12.dp)
                            .clickable(
                                indication = null,
                                interactionSource = source
                            ) {
                                coroutineScope.launch {

                                    // The target is read at click time as currentPage + 1. Next is
                                    // hidden on the last page, so it never asks for a page past
                                    // the end.
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            },
                        fontSize = getNonScaledSp(fontsizefortoppar),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.End
                    )
                // This is the exact complement of the Next condition, so exactly one of Next and
                // Start is shown at a time.
                if ((if (APPTYPE == 1) pagerState.currentPage == 3 else pagerState.currentPage == 2))
                    // fillMaxWidth comes after clickable in the chain, so the tap area spans the
                    // full row width, and TextAlign.End keeps the text at the right edge.
                    Text(
                        text = stringResource(R.string.label_start),
                        modifier = Modifier
                            .wrapContentWidth(unbounded = true)
                            .align(Alignment.CenterEnd)
                            .clickable(
                                indication = null,
                                interactionSource = source
                            ) {
                                // Follows the same sequence as the Skip handler: flag, loader,
                                // onboard flag, then delayed navigation chosen by APPTHEME.
                                try {
                                    val bibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
                                    sharedHelper.putBoolean(mainActivity, "checkUpdateDB", true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                openloader.value = true
                                sharedHelper.putBoolean(mainActivity, utils.onboard, true)
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    if (APPTHEME == 2) {
                                        navController.navigate(Screen.menu.route)
                                    } else if (APPTHEME == 4 && !sharedHelper.getBoolean(
                                            mainActivity, "onetimeshowhomescreen"
                                        )
                                    ) {
                                        navController.navigate(Screen.hambarMenuScreen.route)
                                    } else navController.navigate(Screen.home.route + "/null /null /null /null") {
                                        // Pop up to the start destination of the graph
                                        popUpTo(navController.graph.findStartDestination().id) {
                                            inclusive = true
                                        }
                                        // Avoid multiple copies of the same destination when
                                        // reselecting the same item
                                        launchSingleTop = true
                                        // Restore state when reselecting a previously selected item
                                        restoreState = true

                                    }
                                }, 500)
                            }
                            .fillMaxWidth()
                            .padding(end = size12.dp), fontWeight = FontWeight.ExtraBold,
                        fontSize = getNonScaledSp(fontsizefortoppar),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.End
                    )
            }
        }
    }

    // Placed after the Column so the dialog draws above the page; it renders only while openloader
    // is true.
    onboardingLoader(loadinDialog = openloader, mainActivity)
}

/**
 * Shows the loader dialog while the state is true. Nothing in this function sets it back to false.
 */
@Composable
fun onboardingLoader(loadinDialog: MutableState<Boolean>, mainActivity: MainActivity) {
    if (loadinDialog.value) {
        // The empty onDismissRequest means Back and taps outside the dialog do not close it.
        Dialog(onDismissRequest = {}) {
            // Builds a Coil loader with a GIF decoder: ImageDecoderDecoder on API 28 (P) and
            // above, GifDecoder below. It is rebuilt whenever this dialog content recomposes.
            val imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    if (SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            Card(
                modifier = Modifier.size(if (!isTabDevice(mainActivity)) 140.dp else 200.dp),
                shape = RoundedCornerShape(15.dp)
            ) {
                val context = LocalContext.current
                // Hosts a classic ImageView. The factory runs when the view is created, and at
                // that point Glide starts loading R.drawable.loader into it.
                AndroidView(
                    factory = {
                        ImageView(context).apply {
                            Glide.with(context).load(R.drawable.loader).into(this)
                        }
                    }, modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
