/*
 * Shows the favourites screen as a colored top bar, a row of four tabs and a horizontal pager
 * whose four pages hand off to Imagek, Textquotes, wallpaper and Video. Its colors and starting
 * page come from values read through sharedHelper: the dark flag, the theme string and FAV_POS.
 * The internet check runs once, when the screen first enters composition, and is kept in a
 * remembered state. While that state is false, each page shows an offline placeholder whose retry
 * button gets the shared connection reference. The system back gesture clears three shared flags
 * in utils before popping the navigation back stack.
 */
package com.sky.malayalambible.view.image

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils.Companion.APPTHEME
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.FAV_POS
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.fontsizefortoppar
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.im
import com.sky.malayalambible.view.utils.Companion.interactionSource
import com.sky.malayalambible.view.utils.Companion.res
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.textqu
import com.sky.malayalambible.view.utils.Companion.theme
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Builds the whole favourites screen from the current NavController, the hosting activity and a
 * position string. The colors, the starting page and the connection state are all taken from
 * stored values on the first composition.
 */
@SuppressLint("SuspiciousIndentation")
@OptIn(ExperimentalPagerApi::class)
@Composable
fun favouriteScreen(navController: NavController, mainActivity: MainActivity,position:String)
{
    // Primary color as an ARGB Int. It fills the top bar and, in light mode, the four tab
    // backgrounds. Each branch below assigns it exactly once, so it can stay a val.
    val priColor : Int
    // Dark mode takes priority over any stored theme: with the flag set, the primary color is
    // always black and the theme string is never read.
    if (sharedHelper.getBoolean(mainActivity, dark))
    {
        priColor = android.graphics.Color.parseColor("#000000")
    } else {
        var color = sharedHelper.getString(mainActivity, theme)
        // A null or empty stored theme falls back to fixed colors chosen by the APPTYPE and
        // APPTHEME constants. Otherwise the stored string is parsed as it is.
        priColor = if (color.isNullOrEmpty())
        {

            // Fallback choice: APPTYPE 1 with APPTHEME 5 gives one color, APPTYPE 1 with any other
            // theme gives a second, and any other APPTYPE gives a third.
            if (APPTYPE == 1) {
                if (APPTHEME == 5) {
                    android.graphics.Color.parseColor("#043153")
                } else {
                    android.graphics.Color.parseColor("#3e54af")
                }
            }
            else{
                android.graphics.Color.parseColor("#009000")
            }
        } else {

            // Reads the theme string a second time rather than reusing the local color. The stored
            // value must be a format android.graphics.Color.parseColor accepts, such as "#RRGGBB",
            // or parseColor throws IllegalArgumentException during composition.
            android.graphics.Color.parseColor(sharedHelper.getString(mainActivity, theme))

        }

    }

    // Dialog flag shared between alerttoast here and the Textquotes page, which receives the same
    // MutableState. A change made by either one recomposes the other's readers.
    val alInActiveDialog = remember { mutableStateOf(false) }

    // Called on every recomposition with the remembered flag, so whatever it draws follows the
    // flag's current value.
    alerttoast(alInActiveDialog)

    // Scope tied to this composition. Coroutines started from the tab clicks are cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Only the size of this remembered list is used, as the pager's page count. Its four entries
    // give pages 0 to 3, which match the four tabs and the four branches of the when block below.
    val list = remember {
        mutableListOf<String>(
            mainActivity.resources.getString(R.string.quotes),
            mainActivity.resources.getString(R.string.label_textQuotes),
            mainActivity.resources.getString(R.string.wallpapers),
            mainActivity.resources.getString(R.string.label_Videos)
        )
    }


    val selectedIndex: MutableState<Int> = remember { mutableStateOf(sharedHelper.getInt(mainActivity, FAV_POS)) }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The initial page is read from FAV_POS once, when the pager state is first remembered. A
    // later change to the stored value does not move the pager until the screen is composed anew.
    // A stored value outside 0 to 3 does not match any of the four tabs.
    val pagerState = rememberPagerState(sharedHelper.getInt(mainActivity, FAV_POS))


    // The connectivity result is remembered, so checkForInternet runs only on the first
    // composition. A new AtomicReference is made on each recomposition, but it always wraps the
    // same remembered state, so get()!! cannot see null. The retry closures receive this
    // reference, and any write to its value recomposes the pages that read it.
    val internetConnection = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(checkForInternet(mainActivity)) })

        // Page background: a dark grey when the dark flag is set, otherwise a light grey. The flag
        // is read through sharedHelper again on each recomposition.
        Column(
            Modifier
                .fillMaxSize()
                .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color(android.graphics.Color.parseColor("#454545")) else Color(android.graphics.Color.parseColor("#f6f6f6"))),
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            // The title slot holds both the back arrow and the centered label. Text takes weight
            // 1f, so the arrow keeps its icon size and the label fills the rest of the bar.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The back arrow's click uses the shared interactionSource with indication = null,
                // so tapping it shows no ripple. The click handler is a closure built from the
                // NavController.
                TopAppBar(title =
                {
                    Icon(
                        Icons.Default.KeyboardArrowLeft, null,
                        modifier = Modifier

                            .size(iconfortopbar.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = FavoutiteScreenFavouriteScreenClosure1x1x1x1(navController)

                            ),
                        tint = Color.White
                    )
                    Text(
                        stringResource(id = R.string.label_favorite), modifier = Modifier.weight(1f),
                        color = Color.White, fontSize = fontsizefortoppar.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center,
                    )
                }, backgroundColor = Color(priColor))
            }

        // Stacks the tab row above the pager. wrapContentSize lets the pager's fillMaxSize take
        // the remaining height.
        Column(Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally)
        {
            // Tab row; the tab of the current page is drawn slightly shorter
            Row(Modifier.fillMaxWidth().height(60.dp).background(Color.White) ,verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceEvenly)
            {

                // Tab for page 0. In dark mode all four tabs use the same light grey; otherwise
                // they use priColor. Only the height differs: the current page's tab is 55dp
                // inside the 60dp white row with top alignment, so a 5dp white strip shows beneath
                // it and marks the selection.
                Column(modifier = Modifier
                    .clickable {
                        // Runs the page-0 closure in the composition scope. The closure gets the
                        // activity and the pager state; the other three tabs do the same with
                        // their own closures.
                        coroutineScope.launch(block = FavoutiteScreenFavouriteScreenClosure1x2x1x1x1(mainActivity, pagerState))
                    }
                    .weight(1f)
                    .height(if (pagerState.currentPage == 0) 55.dp else 60.dp)
                    .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color(android.graphics.Color.parseColor("#b3b1b1")) else Color(priColor)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center)
                {
                    Text(
                        text = stringResource(id = R.string.quotes),
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = default_fontSize.nonScaledSp
                    )
                }


                // Tab for page 1. It is 55dp tall only while pagerState.currentPage == 1, and it
                // recomposes as the user swipes.
                Column(modifier = Modifier
                    .clickable {
                        coroutineScope.launch(block = FavoutiteScreenFavouriteScreenClosure1x2x1x3x1(mainActivity, pagerState))
                    }
                    .weight(1f)
                    .height(if (pagerState.currentPage == 1) 55.dp else 60.dp)
                    .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color(android.graphics.Color.parseColor("#b3b1b1")) else Color(priColor)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center)
                {
                    Text(
                        text = stringResource(id = R.string.label_textQuotes),
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = default_fontSize.nonScaledSp
                    )
                }
                // Tab for page 2. It follows the same height rule, compared against index 2.
                Column(modifier = Modifier
                    .clickable {
                        coroutineScope.launch(block = FavoutiteScreenFavouriteScreenClosure1x2x1x5x1(mainActivity, pagerState))
                    }
                    .weight(1f)
                    .height(if (pagerState.currentPage == 2) 55.dp else 60.dp)
                    .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color(android.graphics.Color.parseColor("#b3b1b1")) else Color(priColor)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center)
                {
                    Text(
                        text = stringResource(id = R.string.wallpapers),
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = default_fontSize.nonScaledSp
                    )
                }
                // Tab for page 3. Its label uses R.string.videos, while the list entry for this
                // page uses R.string.label_Videos. Only the list's size matters, so the two can
                // differ without effect.
                Column(modifier = Modifier
                    .clickable {
                        coroutineScope.launch(block = FavoutiteScreenFavouriteScreenClosure1x2x1x7x1(mainActivity, pagerState))
                    }
                    .weight(1f)
                    .height(if (pagerState.currentPage == 3) 55.dp else 60.dp)
                    .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color(android.graphics.Color.parseColor("#b3b1b1")) else Color(priColor)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center)
                {
                    Text(
                        text = stringResource(id = R.string.videos),
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = default_fontSize.nonScaledSp
                    )
                }

            }

        // count comes from list.size, which is 4 here. Each index must have a matching when
        // branch: any other page index would render nothing, because the when block has no else
        // branch.
        HorizontalPager(
            count =  list.size,
            Modifier
                .fillMaxSize(),
            pagerState)
        { page ->

            when (page) {

                // Page 0 reads the connection state inside the pager lambda. If the state flips to
                // true, the page recomposes from the placeholder into Imagek.
                0 -> {
                    if (!internetConnection.get()!!.value)
                    {
                        // Offline placeholder centered in the page. Inside the 150dp Box, the icon
                        // is aligned to the top center, the description to the center and the
                        // retry button to the bottom center. Box overlaps its children, so the
                        // Spacer does not push the others down.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        )
                        {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                contentAlignment = Alignment.TopStart
                            )
                            {
                                Image(painter = painterResource(id = R.drawable.nowifi), "",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .align(Alignment.TopCenter))

                                Spacer(modifier = Modifier.padding(10.dp))

                                Text(
                                    text = stringResource(R.string.no_internet_desc), modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center)

                                    , fontSize = default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                                // The retry button's onClick closure receives the connection
                                // reference and the activity, so any new result is written to the
                                // remembered state that every page reads.
                                OutlinedButton(
                                    onClick = FavoutiteScreenFavouriteScreenClosure1x2x2x1x1x1(internetConnection, mainActivity),modifier = Modifier.align(
                                        Alignment.BottomCenter), shape = RoundedCornerShape(20.dp), border = BorderStroke(
                                        2.dp,
                                        fer
                                    )
                                ) {
                                    // The closure returns a function of the button's RowScope, and
                                    // it is invoked at once with this to emit the button's
                                    // content.
                                    FavoutiteScreenFavouriteScreenClosure1x2x2x1x1x2(mainActivity)(this)
                                }


                            }

                        }
                    }
                    else {
                        // Online path for page 0: the favourite images view.
                        Imagek(navController, mainActivity)
                    }
                }


                // Page 1 follows the same pattern as page 0. Its placeholder uses a plain Column
                // without fillMaxSize or centering, so it sits at the top of the page instead of
                // in the middle. Its text uses the default font size.
                1 -> {
                    if (!internetConnection.get()!!.value)
                    {
                        Column {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                contentAlignment = Alignment.TopStart
                            )
                            {
                                Image(painter = painterResource(id = R.drawable.nowifi), "",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .align(Alignment.TopCenter))

                                Spacer(modifier = Modifier.padding(10.dp))

                                Text(
                                    text = stringResource(R.string.no_internet_desc), modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                                OutlinedButton(
                                    onClick = FavoutiteScreenFavouriteScreenClosure1x2x2x2x1x1(internetConnection, mainActivity),modifier = Modifier.align(
                                        Alignment.BottomCenter), shape = RoundedCornerShape(20.dp), border = BorderStroke(
                                        2.dp,
                                        fer
                                    )
                                ) {
                                    FavoutiteScreenFavouriteScreenClosure1x2x2x2x1x2(mainActivity)(this)
                                }


                            }

                        }
                    }
                    else {
                        // Online path for page 1. It is the only page that gets alInActiveDialog,
                        // which links it to the alerttoast call above.
                        Textquotes(navController, mainActivity, alInActiveDialog)
                    }
                }


                // Page 2 uses the centered placeholder, the same as page 0, and shows wallpaper
                // when online.
                2 -> {
                    if (!internetConnection.get()!!.value)
                    {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        )
                        {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                contentAlignment = Alignment.TopStart
                            )
                            {
                                Image(painter = painterResource(id = R.drawable.nowifi), "",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .align(Alignment.TopCenter))

                                Spacer(modifier = Modifier.padding(10.dp))

                                Text(
                                    text = stringResource(R.string.no_internet_desc), modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center)

                                    , fontSize = default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                                // The retry button for page 2 is built from its own closure
                                // instance, with the same connection reference and activity as the
                                // other pages.
                                OutlinedButton(
                                    onClick = FavoutiteScreenFavouriteScreenClosure1x2x2x3x1x1(internetConnection, mainActivity),modifier = Modifier.align(
                                        Alignment.BottomCenter), shape = RoundedCornerShape(20.dp), border = BorderStroke(
                                        2.dp,
                                        fer
                                    )
                                ) {
                                    FavoutiteScreenFavouriteScreenClosure1x2x2x3x1x2(mainActivity)(this)
                                }


                            }

                        }
                    }
                    else {

                        wallpaper(navController, mainActivity)

                    }
                }


                // Page 3 uses the centered placeholder, but its text sets no font family, so it
                // uses the default font. When online it shows Video.
                3 -> {
                    if (!internetConnection.get()!!.value)
                    {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        )
                        {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                contentAlignment = Alignment.TopStart
                            )
                            {
                                Image(painter = painterResource(id = R.drawable.nowifi), "",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .align(Alignment.TopCenter))

                                Spacer(modifier = Modifier.padding(10.dp))

                                Text(
                                    text = stringResource(R.string.no_internet_desc), modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center)

                                    , fontSize = default_fontSize.nonScaledSp,
                                    textAlign = TextAlign.Center
                                )
                                // Retry for page 3. Because all pages share one state, a
                                // successful retry here also switches pages 0 to 2 to their online
                                // content.
                                OutlinedButton(
                                    onClick = FavoutiteScreenFavouriteScreenClosure1x2x2x4x1x1(internetConnection, mainActivity),modifier = Modifier.align(
                                        Alignment.BottomCenter), shape = RoundedCornerShape(20.dp), border = BorderStroke(
                                        2.dp,
                                        fer
                                    )
                                ) {
                                    FavoutiteScreenFavouriteScreenClosure1x2x2x4x1x2(mainActivity)(this)
                                }


                            }

                        }
                    }
                    else {

                        // Online path for page 3: the favourite videos view.
                        Video(navController, mainActivity)

                    }
                }


            }

        }



        }
        }

    // Registered after the content and active while this screen is composed, so the system back
    // gesture runs this instead of the default behavior. The three shared flags are set to false
    // before popBackStack, so the screen that comes back never sees them still true.
    BackHandler(onBack = {

        im = false
        res = false
        textqu = false
        navController.popBackStack()
    })
}
