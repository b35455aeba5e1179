/*
 * Builds a search screen: a colored top bar with a back arrow and title, a query field with a
 * search button, and below them a pager rendered by pagerDisplay. Submitting a query sets the
 * shared state flag to true after an 800 ms delay. While that flag is true and isSearchClicked is
 * false, a popup with the result count for the current page appears, and each page (0, 1 or 2) has
 * its own counter and transition state. The back arrow and the system back key use the same
 * routing, which depends on utils.APPTHEME and utils.screenBackHandler.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.graphics.toColorInt
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.ui.theme.topbar

/**
 * rememberPagerState comes from the experimental Accompanist pager API and
 * LocalSoftwareKeyboardController from the experimental Compose UI API, so both opt-ins are needed
 * to compile.
 */
@OptIn(ExperimentalPagerApi::class,
    ExperimentalComposeUiApi::class
)
@Composable
fun searcher(mainActivity: MainActivity, navController: NavHostController) {
    // This source is passed to the TextField so the press check further down can tell when the
    // user touches the field.
    val interactionSource = remember { MutableInteractionSource() }
    // This flag goes to pagerDisplay, and the result-count popup is suppressed while it is true;
    // the Search button sets it back to false so the popup can appear again.
    val isSearchClicked = remember { mutableStateOf(false) }

    // There is one visibility state per pager page, all starting and aiming at false so no popup
    // is visible at first; a page's popup opens when its target becomes true and closes when a
    // posted callback sets it back to false.
    val top_state = remember {
        MutableTransitionState(false).apply {
            targetState = false
        }
    }
    val middle_state = remember {
        MutableTransitionState(false).apply {
            targetState = false
        }
    }
    val end_state = remember {
        MutableTransitionState(false).apply {
            targetState = false
        }
    }

    // This receives whatever value the hideTopAppBar callback reports through the nested scroll
    // connection.
    val topbarheight = remember { mutableStateOf(0f) }

    // These are per-page result counters, handed to pagerDisplay as mutable holders; popuper reads
    // the one that matches the current page (0 old, 1 new, 2 index).
    val searchOldtResultCount = remember { mutableStateOf(0) }
    val searchNewtResultCount = remember { mutableStateOf(0) }
    val searchIndextResultCount = remember { mutableStateOf(0) }

    // The font family is rebuilt on every recomposition from R.font.regular and shared by the
    // title, the field, the placeholder and the popups.
    val fonterFamily = FontFamily(
        Font(R.font.regular),
    )

    // This is true once a search has been submitted. It becomes true 800 ms after the IME search
    // key or the button, and false when the query is cleared or the field is touched.
    val state = remember { mutableStateOf(false) }
    // This holds the query text and cursor; the Close icon resets it to an empty value.
    val labelValue = remember { mutableStateOf(TextFieldValue("")) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The same pager state drives pagerDisplay and the when on currentPage that picks which count
    // popup to show.
    val pagerState = rememberPagerState()
    // This converts 100 dp to pixels at the current density, so a density of 2.0 gives 200f, and
    // the result is passed to hideTopAppBar.
    val dp100 = with(LocalDensity.current) { 100.dp.toPx() }

    // The connection is attached to the Column through nestedScroll, so scrolling inside the pager
    // passes through it before and after the child consumes it.
    val connection = hideTopAppBar({ topbarheight.value = it }, dp100)

    Box(modifier = Modifier) {
        Column(
            modifier = Modifier.nestedScroll(connection),
        ) {
            Box(
                modifier = Modifier
            ) {
                // The bar is black when the dark preference is set; otherwise the stored theme
                // string is parsed with toColorInt, which throws IllegalArgumentException if the
                // string is not a valid color. The inner Box repeats the same color choice.
                TopAppBar(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    backgroundColor = Color(
                        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000".toColorInt() else utils.sharedHelper.getString(
                            mainActivity,
                            utils.theme
                        ).toColorInt()
                    ),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color(
                                    if (utils.sharedHelper.getBoolean(
                                            mainActivity,
                                            utils.dark
                                        )
                                    ) "#000000".toColorInt() else utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.theme
                                    ).toColorInt()
                                )
                            )
                    ) {
                        // The back arrow is clickable with the shared utils.interactionSource and
                        // no indication, so no ripple is drawn; its routing matches the
                        // BackHandler at the end of the function.
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.iconfortopbar.dp)
                                .align(alignment = Alignment.CenterStart)
                                .clickable(
                                    interactionSource = utils.interactionSource,
                                    indication = null,
                                    onClick = {
                                        if (utils.APPTHEME == 2) {
                                            // In theme 2, coming from "Menu" returns to the menu
                                            // route, and any other origin goes home.
                                            if (utils.screenBackHandler == "Menu") {
                                                navController.navigate(route = Screen.menu.route)
                                            } else {
                                                // The home route gets four "null" segments, and
                                                // every separator after the first carries a leading
                                                // space, giving route + "/null /null /null /null".
                                                navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
                                            }
                                        } else if (utils.APPTHEME == 4) {
                                            // Theme 4 sends a "Menu" origin to the hamburger menu
                                            // screen instead of Screen.menu.
                                            if (utils.screenBackHandler == "Menu") {
                                                navController.navigate(route = Screen.hambarMenuScreen.route)
                                            } else {
                                                navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
                                            }
                                        } else {
                                            navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
                                        }
                                    }),
                            tint = Color.White,
                        )
                        Text(
                            text = mainActivity.resources.getString(R.string.search),
                            modifier = Modifier.align(alignment = Alignment.Center),
                            color = Color.White,
                            fontSize = utils.fontsizefortoppar.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fonterFamily
                        )
                    }
                }

                // This block runs during composition, so every recomposition while the condition
                // holds sets the target to true again and posts one more 2000 ms reset. Those
                // posts are never cancelled, so an older one can close a newer popup early.
                if (state.value && !isSearchClicked.value) {
                    // Show the result count of the current page and hide it again after two seconds.
                    when (pagerState.currentPage) {
                        0 -> {

                            // Setting the target starts the enter transition of the popuper bound
                            // to top_state.
                            top_state.targetState = true

                            popuper(
                                resultCount = searchOldtResultCount,
                                topstate = top_state,
                                fonterFamily = fonterFamily,
                                labelValue = labelValue.value,
                                context = mainActivity
                            )
                            // The reset is posted on the main looper so the state change happens
                            // on the UI thread; after 2000 ms the popup animates out.
                            Handler(Looper.getMainLooper()).postDelayed({

                                top_state.targetState = false

                            }, 2000)
                        }

                        1 -> {
                            // Page 1 uses its own state and the new-results counter, so its popup
                            // is independent of page 0's.
                            middle_state.targetState = true

                            popuper(
                                resultCount = searchNewtResultCount,
                                topstate = middle_state,
                                fonterFamily = fonterFamily,
                                labelValue = labelValue.value,
                                context = mainActivity
                            )

                            Handler(Looper.getMainLooper()).postDelayed({

                                middle_state.targetState = false

                            }, 2000)

                        }

                        2 -> {
                            // Page 2 follows the same show-then-reset pattern with the index
                            // counter.
                            end_state.targetState = true

                            popuper(
                                resultCount = searchIndextResultCount,
                                topstate = end_state,
                                fonterFamily = fonterFamily,
                                labelValue = labelValue.value,
                                context = mainActivity
                            )

                            Handler(Looper.getMainLooper()).postDelayed({

                                end_state.targetState = false

                            }, 2000)
                        }
                    }
                }
            }

            // The field takes the remaining width through weight(1f), and the button keeps a fixed
            // 55 dp.
            Row() {
                // The height is 70 dp on tablets and 60 dp otherwise, matching the search button
                // so the row lines up.
                TextField(
                    value = labelValue.value,
                    onValueChange = { labelValue.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
                    textStyle = TextStyle(
                        fontSize = 20.nonScaledSp,
                        fontFamily = fonterFamily
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {

                        Handler(Looper.getMainLooper()).postDelayed({
                            // The flag changes 800 ms after the IME search key, while the keyboard
                            // is hidden right away.
                            state.value = true

                        }, 800)

                        keyboardController?.hide()
                    }),
                    placeholder = {
                        Text(
                            text = mainActivity.resources.getString(R.string.placeholder),
                            color = Color.Black,
                            fontSize = 20.nonScaledSp,
                            fontFamily = fonterFamily
                        )
                    },
                    trailingIcon = {
                        IconButton(onClick = {
                            state.value = false
                            labelValue.value = TextFieldValue("")
                        }) {

                            // The IconButton around this icon clears the query and sets state to
                            // false, which removes the popup condition.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = ""
                            )
                        }
                    },
                    maxLines = 1,
                    interactionSource = interactionSource
                )
                // The button posts the same delayed state change as the IME key but does not hide
                // the keyboard itself; the check on state.value below hides it once state is true.
                Button(
                    onClick = {
                        Handler(Looper.getMainLooper()).postDelayed({
                            state.value = true
                        }, 800)
                        if (isSearchClicked.value) {
                            // Clearing the flag lets the count popup condition pass again for the
                            // new search.
                            isSearchClicked.value = false
                        }
                    },
                    modifier = Modifier
                        .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                        .padding(3.dp)
                        .width(55.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else topbar
                    ),
                ) {

                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = ""
                    )
                }
                // Touching the text field ends the current search.
                if (interactionSource.collectIsPressedAsState().value) {
                    // The press is observed inside composition, so this write happens while the
                    // field is held down; an 800 ms post from an earlier search can still set
                    // state to true after it.
                    state.value = false
                }
                if (state.value) {

                    // This runs on each recomposition while a search is active, so the keyboard
                    // closes after the delayed state change even when the button, not the IME key,
                    // started the search.
                    keyboardController?.hide()

                }
            }
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // pagerDisplay receives the query, the navigator, both flags, the three counters
                // and the pager state, so the page it shows decides which counter and popup the
                // block above uses.
                pagerDisplay(
                    mainActivity,
                    labelValue.value,
                    navController,
                    state,
                    isSearchClicked,
                    searchOldtResultCount,
                    searchNewtResultCount,
                    searchIndextResultCount,
                    pagerState
                )
            }
        }
    }

    // BackHandler is enabled by default, so the system back key always uses this routing while the
    // screen is in composition.
    BackHandler {
        // Only theme values 2 and 4 check the origin screen; any other value, or any origin other
        // than "Menu", goes to the home route.
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(route = Screen.menu.route)
            } else {
                navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
            }
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(route = Screen.hambarMenuScreen.route)
            } else {
                navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
            }
        } else {
            navController.navigate(route = Screen.home.route + "/" + "null" + " /" + "null" + " /" + "null" + " /" + "null")
        }
    }
}
