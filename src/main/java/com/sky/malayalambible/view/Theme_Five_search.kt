/*
 * Shows a Compose search screen with a top bar, a search field row, a tabbed result pager
 * (theme_Five_pager) and a book-picker overlay (clickView) drawn on top. The query lives in the
 * top-level `word`. A search action sets the isSearch flag after an 800 ms delay. While isSearch
 * is true and pause is false, each composition calls popuperthemefive for the tab in tabIndex,
 * passing that tab's Int state and loader. The same flags, the three per-tab selected-book indexes
 * and `expanded` go to the pager and the overlay, so both read and write one set of state. Back
 * clears the query and navigates away.
 */
package com.sky.malayalambible.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.sky.gnbbible.view.popuperthemefive
import com.sky.gnbbible.view.tabIndex
import com.sky.gnbbible.view.theme_Five_pager
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.topbar
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Top-level query shared by both TextField variants, every popuperthemefive call and the back
 * handler. Being outside any composable, it keeps its text when this screen leaves composition,
 * unless the back handler has cleared it first.
 */
var word by  mutableStateOf(TextFieldValue(""))
 var loader= mutableStateOf(false)

/**
 * Builds the whole screen from stored settings read through utils.sharedHelper on every
 * composition (the dark flag, the theme color string), so a change in those settings appears on
 * the next recomposition. It holds no state of its own beyond the remembered values below.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalPagerApi::class,
    ExperimentalComposeUiApi::class
)
@ExperimentalFoundationApi
@Composable
fun theme_Five_search(
    mainActivity: MainActivity,
    navController: NavHostController,
) {
    // Shared by whichever TextField is shown, so the press tracking near the pager can clear
    // isSearch when the user taps back into the field.
    val interactionSource = remember { MutableInteractionSource() }
    // Holders shared with the search field callbacks
    val pause = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    var theme= remember { mutableStateOf(utils.sharedHelper!!.getString(mainActivity,utils.fontis)) }


    // Loader for tab 0. The two below serve tabs 1 and 2. Each starts and targets false, is set
    // true when its tab's popup is requested and is reset to false 2000 ms later.
    val loader= remember { MutableTransitionState(false).apply { targetState = false } }
    val requester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val loaderCp= remember { MutableTransitionState(false).apply { targetState = false } }
    val loaderNt= remember { MutableTransitionState(false).apply { targetState = false } }
    // Int states for tabs 0, 1 and 2 in order. Each is handed to popuperthemefive for its tab and
    // all three to theme_Five_pager.
    val allbooks= remember { mutableStateOf(0) }
    val oldbooks= remember { mutableStateOf(0) }

    val newbooks= remember { mutableStateOf(0) }
    // The AtomicReference and the FontFamily are created anew on every composition, not
    // remembered. Children receive the plain value through get()!!.
    val fonterFamily = AtomicReference<FontFamily?>(FontFamily(Font(com.sky.malayalambible.R.font.regular
    )))
    // The wrapper is rebuilt each composition, but the remembered inner state survives, so delayed
    // callbacks that write through isSearch.get() still reach the live flag.
    val isSearch = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })

    val keyboardController = LocalSoftwareKeyboardController.current
    // Written by the callback given to hideTopAppBar as nested scrolling happens.
    var toolBarHeight by remember { mutableStateOf(0f) }

    val pagerState = rememberPagerState(initialPage = 0)
    // Pixel size of 100 dp for the current density, for example 300 px at density 3.0, passed to
    // hideTopAppBar as its limit.
    val sizePx = with(LocalDensity.current) { 100.dp.toPx() }
    val nestedScrollConnection = hideTopAppBar({ toolBarHeight = it }, sizePx)
    // Opens the clickView overlay. The book card sets it true and a tap on the overlay's scrim
    // sets it false.
    val expanded = remember { mutableStateOf(false) }
    // Selected rows per tab, for all books, tab 1 and tab 2. clickView ticks the row whose index
    // is one more than the stored value. So -1 ticks row 0, the "all books" entry, and 38 ticks
    // row 39, which on tab 2 is replaced by an "all books" entry.
    val selectedExtra= remember { mutableStateOf(-1) }
    val selectedExtraCp= remember { mutableStateOf(-1) }
    val selectedExtraNt= remember { mutableStateOf(38) }
    // The nested scroll connection sits on the outermost box, so scrolling in the pager below
    // reaches hideTopAppBar. The background is dark gray in dark mode and light gray otherwise.
    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .background(
                color = ComposeColor(
                    if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) {
                        Color.parseColor("#454545")
                    } else {
                        Color.parseColor("#f6f6f6")
                    }
                )
            )


    ) {
        Column {
            Box {
                // Bar color is black in dark mode. Otherwise it parses the stored theme string
                // directly. Unlike themecolordemo below, it has no fallback for an empty value.
                TopAppBar(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    backgroundColor =  ComposeColor(

                        if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) {
                            Color.parseColor("#000000")
                        } else
                    Color.parseColor(
                        utils.sharedHelper!!.getString(
                            mainActivity,utils.theme
                        )
                    )

                    ),
                    content = {
                        Box( modifier = androidx.compose.ui.Modifier
                            .fillMaxSize()
                            .background(
                                ComposeColor(
                                    if (utils.sharedHelper!!.getBoolean(
                                            mainActivity,
                                            utils.dark
                                        )
                                    ) {
                                        Color.parseColor("#000000")
                                    } else
                                        Color.parseColor(
                                            utils.sharedHelper!!.getString(
                                                mainActivity,
                                                utils.theme
                                            )
                                        )

                                )
                            )

                        ) {
                            // Back arrow on the left of the bar. Its click handler is built from
                            // navController by the closure factory, and indication is null, so no
                            // ripple is drawn.
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowLeft,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(utils.iconfortopbar.dp)
                                    .align(alignment = Alignment.CenterStart)
                                    .clickable(interactionSource = utils.interactionSource,
                                        indication = null,
                                        onClick = ThemeFiveSearchThemeFiveSearchClosure1x1x1x1x1x1(navController)),
                                tint = ComposeColor.White
                            )

                          val       searchdisplay = mainActivity.resources.getString(R.string.search)

                            Text(
                                text = searchdisplay,
                                modifier = Modifier.align(Alignment.Center),
                                color = ComposeColor.White,
                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                fontWeight = FontWeight.Bold, fontFamily = fonterFamily.get()
                            )

                        }
                    })
                // Runs during composition, not in an effect. On every recomposition while isSearch
                // is true and pause is false, the matching branch calls popuperthemefive again and
                // posts another 2000 ms reset. Nothing happens when the query is empty.
                if(isSearch.get()!!.value && !pause.get()!!.value) {
                    // tabIndex picks the tab. 0 pairs allbooks with loader, 1 pairs oldbooks with
                    // loaderCp and 2 pairs newbooks with loaderNt. A tabIndex outside 0 to 2 shows
                    // no popup.
                    if(tabIndex==0 && com.sky.malayalambible.view.word.text.isNotEmpty()) {
                        loader.targetState = true
                        popuperthemefive(allbooks,
                            loader, fonterFamily.get()!!,
                            com.sky.malayalambible.view.word, mainActivity)
                        // Posted to the main looper, so the reset fires 2 s later even if the
                        // screen has recomposed, and it only changes targetState.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loader.targetState = false
                        }, 2000)
                    }
                    else if(tabIndex==1 && com.sky.malayalambible.view.word.text.isNotEmpty()) {
                        loaderCp.targetState = true
                        popuperthemefive(oldbooks,
                            loaderCp, fonterFamily.get()!!,
                            com.sky.malayalambible.view.word, mainActivity)


                        Handler(Looper.getMainLooper()).postDelayed({
                            loaderCp.targetState = false
                        }, 2000)
                    }
                    else if(tabIndex==2 && com.sky.malayalambible.view.word.text.isNotEmpty()) {
                        loaderNt.targetState = true
                        popuperthemefive(newbooks,
                            loaderNt, fonterFamily.get()!!,
                            com.sky.malayalambible.view.word, mainActivity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            loaderNt.targetState = false
                        }, 2000)
                    }
                }
            }
            // Color behind the theme-5 search button. It is black in dark mode, a built-in default
            // when no theme string is stored, and the parsed stored string otherwise.
            val  themecolordemo = if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) {
                Color.parseColor("#000000")
            } else
                if(utils.sharedHelper!!.getString(mainActivity,utils.theme).isNullOrEmpty())  {
                    // The default depends on APPTYPE and APPTHEME. APPTYPE 1 with APPTHEME 5 gives
                    // the first color, APPTYPE 1 with any other theme gives the second, and any
                    // other APPTYPE gives the third.
                    Color.parseColor(if(utils.APPTYPE==1) if(utils.APPTHEME==5)"#043153" else "#3e54af" else "#009000")
                } else
                    Color.parseColor(
                        utils.sharedHelper!!.getString(
                            mainActivity,utils.theme
                        )
                    )
            Box (
                modifier = Modifier
                    .fillMaxSize()

            ) {
                // Side padding is 10 dp on tablets and 5 dp otherwise. The field and button
                // heights below switch between 70 dp and 60 dp by the same test.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
                            end = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp
                        )

                ) {
                    // APPTHEME 5 gets a card-styled field with its own search box and a
                    // book-picker card. Every other theme gets a plain field with a Button.
                    if (utils.APPTHEME == 5) {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp, top = 15.dp, bottom = 10.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,

                            ) {
                            Card(
                                modifier = Modifier
                                    .weight(1f),
                                shape = RoundedCornerShape(10.dp),
                                content = {

                                    Row {

                                        // The focusRequester ties this field to `requester`. Its
                                        // value, placeholder, trailing icon and search action come
                                        // from closure factories, and the search action receives
                                        // keyboardController, mainActivity and isSearch.
                                        TextField(
                                            value = com.sky.malayalambible.view.word,
                                            onValueChange = ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x2,
                                            modifier = androidx.compose.ui.Modifier
                                                .weight(1f)
                                                .focusRequester(requester
                                                )
                                                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                                            , textStyle = TextStyle(fontSize = getNonScaledSp(20), fontFamily =fonterFamily.get() ),

                                            placeholder = { ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x3(mainActivity, fonterFamily)() },
                                            trailingIcon = { ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x4(isSearch)() },

                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),

                                            keyboardActions = KeyboardActions(onSearch = ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x1(
                                                keyboardController, mainActivity, isSearch)),

                                            maxLines = 1,

                                            interactionSource = interactionSource,

                                        )
                                        // The 45 dp search box beside the field. Its click handler
                                        // is built from pause, mainActivity and isSearch, the same
                                        // flags the trigger block above tests.
                                        Box(
                                            modifier = androidx.compose.ui.Modifier
                                                .width(45.dp)
                                                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                                                .clickable(onClick = ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x5(
                                                    pause, mainActivity, isSearch))
                                                .background(
                                                    ComposeColor(
                                                        themecolordemo
                                                    )
                                                ),
                                            contentAlignment = Alignment.TopStart

                                        ) {
                                            Icon(
                                                androidx.compose.material.icons.Icons.Filled.Search,
                                                contentDescription = "", modifier = Modifier
                                                    .padding(6.dp)
                                                    .align(Alignment.Center),
                                                tint = ComposeColor.White,
                                            )

                                        }


                                    }


                                }

                            )

                            // Book picker. It hides the keyboard first so the overlay is not
                            // covered, then sets expanded to open clickView for the current tab.
                            Card(
                                modifier = Modifier
                                    .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                                    .padding(start = 6.dp, end = 4.dp)
                                    .width(35.dp)
                                    .clickable {

                                        keyboardController?.hide()
                                        expanded.value = true
                                    },
                                border = BorderStroke(1.dp, ComposeColor(Color.parseColor("#2362A9"))),
                                content = {
                                    Column(
                                        verticalArrangement = Arrangement.SpaceEvenly,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {

                                        // Dark mode swaps to a dark book drawable. The arrow tint
                                        // stays black in both modes.
                                        Image(
                                            painter = painterResource(
                                                if (utils.sharedHelper!!.getBoolean(mainActivity, utils.dark))
                                                    R.drawable.darkmode_book_icon
                                                else R.drawable.book_icon_search
                                            ),
                                            contentDescription = ""
                                        )
                                        Icon(
                                            painterResource(R.drawable.down),
                                            contentDescription = "", tint=  ComposeColor.Black
                                        )

                                    }

                                }

                            )

                        }
                    } else {

                        // Layout for every APPTHEME other than 5. This field has no focusRequester
                        // and handles search inline.
                        Row {

                            TextField(
                                value = com.sky.malayalambible.view.word,
                                onValueChange = ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x2x2,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                                ,

                                textStyle = TextStyle(fontSize = getNonScaledSp(20), fontFamily =fonterFamily.get() ),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),

                                keyboardActions = KeyboardActions(onSearch = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // Set 800 ms after the search key, while the keyboard is
                                        // hidden at once. The trigger block at the top therefore
                                        // starts only after that delay.
                                        isSearch.get()!!.value=true
                                    }, 800)
                                    keyboardController?.hide()
                                }),
                                placeholder = {
                                    val  searchdisplay = mainActivity.resources.getString(R.string.placeholder)
                                    Text(text = searchdisplay,
                                        color = ComposeColor.Black,
                                        fontSize = getNonScaledSp(20),
                                        fontFamily = fonterFamily.get())

                                },
                                trailingIcon = {
                                    IconButton(onClick = ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x2x4x1(isSearch)) {
                                        Icon(imageVector = Icons.Default.Search, contentDescription = "")
                                    }
                                },
                                maxLines = 1,

                                                interactionSource = interactionSource,
                                )

                            // Same 800 ms delayed start as the keyboard action. It also clears
                            // pause, because the trigger block at the top skips the popup while
                            // pause is true.
                            Button(
                                onClick = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        isSearch.get()!!.value=true
                                    }, 800)
                                    if (pause.get()!!.value) {
                                        pause.get()!!.value = false
                                    }
                                          },
                                modifier = Modifier
                                    .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
                                    .padding(3.dp)
                                    .width(55.dp),

                                colors = ButtonDefaults.buttonColors(backgroundColor = if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) ComposeColor.Black else topbar)

                            ) {
                                Icon(imageVector = Icons.Default.Search, contentDescription = "")

                            }


                        }
                    }
                    // A press on either TextField cancels the current search by clearing isSearch.
                    // While isSearch stays true, the keyboard is kept hidden on each
                    // recomposition.
                    val isPressed by interactionSource.collectIsPressedAsState()
                    if(isPressed) isSearch.get()!!.value = false
                    if (isSearch.get()!!.value)
                        keyboardController?.hide()

                    Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The pager receives the live isSearch and pause states, not copies.
                            // Writes it makes to them feed the trigger block and the press logic
                            // above.
                            theme_Five_pager(
                                mainActivity,navController, isSearch.get()!!, pause.get()!!,
                                allbooks, oldbooks, newbooks,
                                pagerState,expanded,selectedExtra,selectedExtraCp,selectedExtraNt,fonterFamily.get()!!,focusManager)
                        }

                    }

                }
                // Placed after the Column in the same Box, so when expanded is true its full-size
                // scrim draws over the search row and the pager.
                clickView(mainActivity,expanded,selectedExtra, selectedExtraCp, selectedExtraNt,fonterFamily.get()!!)
            }
        }
    }

    // Clears the shared query before navigating. APPTHEME 2 and 4 return to their own menu route
    // when screenBackHandler is "Menu". Every other case goes home with four "null " path segments
    // appended to the route.
    BackHandler( onBack = {
        com.sky.malayalambible.view.word=TextFieldValue("")

        if(utils.APPTHEME==2){
            if(utils.screenBackHandler=="Menu")
                navController.navigate(com.sky.malayalambible.navigation.Screen.menu.route)
            else
                navController.navigate(com.sky.malayalambible.navigation.Screen.home.route + "/null /null /null /null")
        }
        else if(utils.APPTHEME==4){
            if(utils.screenBackHandler=="Menu")
                navController.navigate(com.sky.malayalambible.navigation.Screen.hambarMenuScreen.route)
            else
                navController.navigate(com.sky.malayalambible.navigation.Screen.home.route + "/null /null /null /null")
        }
        else
            navController.navigate(com.sky.malayalambible.navigation.Screen.home.route + "/null /null /null /null")
         })

}

/**
 * Draws the book-picker overlay only while expanded is true, listing the rows of bookdisplay for
 * the current tabIndex and ticking the row that matches that tab's stored index. BookIndex,
 * OldBookIndex and NewBookIndex belong to tabs 0, 1 and 2. Row clicks go to a closure factory that
 * receives the row index and all three index states.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun clickView(
    mainActivity: MainActivity,
    expanded: MutableState<Boolean>,
    BookIndex: MutableState<Int>,
    OldBookIndex: MutableState<Int>,
    NewBookIndex: MutableState<Int>,
    fonterFamily: FontFamily
) {
    if (expanded.value) {
        // The view model is scoped to the activity, so this overlay and any other screen using it
        // share one readAllData LiveData.
        val bookviewmodel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
        val bookdisplay = ArrayList<Book>()
        var  selectedbookready= mainActivity.resources.getString(R.string.allbook)

        // An "all books" entry with id -1 is prepended, so row i of the list holds data[i - 1].
        // That offset is why the tick test below compares the stored index with i - 1.
        bookdisplay.add(Book(-1, selectedbookready, 0, 1))


        // On recomposition, observeAsState supplies the latest list, and bookdisplay is rebuilt
        // from it each time.
        val data = bookviewmodel.readAllData.observeAsState().value as ArrayList<Book>
        bookdisplay.addAll(data)
      val  selectedItem = remember { mutableStateOf(    selectedbookready
        ) }

        // On tab 2, row 39 (which held data[38]) is overwritten with another "all books" entry, so
        // that tab's list starts with a choice that is not a single book.
        if (tabIndex == 2)
        {
            selectedbookready= mainActivity.resources.getString(R.string.allbook)
            bookdisplay[39] = Book(-1, selectedbookready, 0, 1)
        }

        // First list index shown for the current tab
        var sizeofbooks =0

        // First row shown. It is 0 on tabs 0 and 1, and 39 on tab 2, the replaced entry.
        if(tabIndex ==1) sizeofbooks=0
        else
            if(tabIndex ==2) sizeofbooks=39

        // Exclusive end row. Tab 1 stops at 40, rows 0 to 39. Any other tab runs to data.size + 1,
        // the whole list. With 60 books, tab 2 shows rows 39 to 60, which is 22 rows.
        var end = tabIndex
        if(tabIndex ==1) end=40
        else {
            end = tabIndex
            end = data.size + 1
        }
        // Full-screen scrim. A tap anywhere on it closes the overlay by clearing expanded.
        val modified = Modifier
            .fillMaxSize()
            .clickable { expanded.value = false }
            .background(color = ModalBottomSheetDefaults.scrimColor)

        Box(modifier = modified) {
            // Panel docked to the right edge. It is 280 dp or 230 dp wide on tablets, depending on
            // APPTYPE, and 200 dp on phones.
            Card(

                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(
                        if (utils.APPTYPE == 2) {
                            if (utils.isTabDevice(mainActivity)) 280.dp else 200.dp
                        } else {
                            if (utils.isTabDevice(mainActivity)) 230.dp else 200.dp

                        }
                    ),

                backgroundColor = if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) ComposeColor.Gray else ComposeColor(
                    Color.parseColor("#D5E9F4")
                ),

                ) {

                Column(

                    Modifier.verticalScroll(
                        rememberScrollState()
                    )
                ) {
                    Box(
                        Modifier
                            .width(330.dp)
                            .height(70.dp)
                    ) {
                        Spacer(modifier = Modifier.padding(3.dp))
                        // The heading follows tabIndex. Any value other than 0 or 1 shows the "New
                        // Testament" label.
                        Text(

                            text = if (tabIndex == 0) "Bible" else if (tabIndex == 1) "Old Testament" else "New Testament",
                            modifier = Modifier.align(Alignment.Center),
                            color =  if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) ComposeColor.White else ComposeColor.Black,
                            fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(24) else getNonScaledSp(
                                20
                            ),
                            fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily(Font(R.font.regular))
                        )

                        Spacer(modifier = Modifier.padding(4.dp))
                    }

                    // One 75 dp row per index in the range above, each passing its own i to the
                    // click closure.
                    for (i in sizeofbooks until  end) {
                        Box(
                            modifier = Modifier
                                .width(if (utils.APPTYPE == 1) 330.dp else 370.dp)
                                .padding(start = 10.dp, end = 10.dp)

                                .height(75.dp)
                                .clickable(onClick = ThemeFiveSearchClickViewClosure2x1x1x2x1(
                                    expanded, BookIndex, i, OldBookIndex, NewBookIndex))
                        ) {

                            Text(

                                text = bookdisplay[i].title,
                                modifier = Modifier.align(Alignment.CenterStart),

                                color = if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) ComposeColor.White else ComposeColor.Black,
                                fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(20) else getNonScaledSp(
                                    16
                                ),
                                 fontFamily = FontFamily(Font(R.font.regular))
                            )
                            // Reads the selection for the current tab only, so switching tabs
                            // shows each tab's own tick.
                            val selectedIndex =
                                if (tabIndex == 0) {
                                    BookIndex.value
                                        }else
                                        if (tabIndex == 1) OldBookIndex.value
                                else NewBookIndex.value





                            println("tickselector  " + selectedIndex)
                            // `&&` binds tighter than `||`. The tick appears where the stored
                            // index equals i - 1. For example, a stored 5 ticks row 6, which holds
                            // data[5], and a stored -1 ticks row 0.
                            if (selectedIndex == (i - 1) || selectedIndex == -1 && i == selectedIndex) {
                                Icon(
                                    androidx.compose.material.icons.Icons.Filled.Check,
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    tint = if (utils.sharedHelper!!.getBoolean(mainActivity,utils.dark)) ComposeColor.White else ComposeColor.Black

                                )
                            }
                        }
                    }
                }
            }
        }


    }
}
