/*
 * Builds the app's home menu screen in Jetpack Compose and the book picker sheet it opens.
 * menuscreen works out a status bar colour from the dark mode flag and the stored theme. It then
 * assembles an ordered list of menu tiles, whose membership depends on utils.APPTYPE and on
 * category ids in shared preferences, and lays them out as a three-column grid. Grid cells, the
 * sheet, the dialogs and the back handler share the same remembered states (darkMode, homeLoader,
 * showCounter, the two sheet states and one coroutine scope), passed to closure classes wrapped in
 * AtomicReference. menuscreenSheetContent renders the sheet as two tabs over a two-page pager
 * bound to a shared PagerState.
 */
package com.sky.malayalambible.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Book
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * The tile list is a plain local, so it is rebuilt from empty on every recomposition; only values
 * created through remember keep their state between compositions.
 */
@Composable
fun menuscreen(navController: NavController, mainActivity: MainActivity) {
    // loginpageBottom and loadinDialog are not declared in this function; each composition assigns
    // them the remembered sheet state and flag, so they point at this screen's instances.
    loginpageBottom =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden
        )
    val openDialog = remember { mutableStateOf(false) }
    loadinDialog = remember { mutableStateOf(false) }
    // Dark mode is read from shared preferences only on the first composition. Later toggles live
    // in this state, which the night-mode icon's closure, the grid cells, the sheet and the rate
    // dialog all receive.
    val darkMode = remember { mutableStateOf(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) }

    // Two independent sheets, both starting hidden. booknames drives the book picker sheet below;
    // scaffoldState is handed to the grid cells and to AfterSbuscrption.
    val booknames = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // ViewModelProvider scoped to the activity returns the same instance for the same class, so
    // every recomposition gets the same view model objects.
    val bookViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val viewModel = ViewModelProvider(mainActivity).get(mark_viewModel::class.java)

    // readAllbylist is read as a plain value at composition time and passed down to the sheet and
    // pager, where it is typed List<Book>? and so may be null.
    val readName = bookViewModel.readAllbylist

    val coroutineScope = rememberCoroutineScope()
    // Page 0 pairs with the Old Testament tab and page 1 with the New Testament tab in the sheet's
    // pager; it starts on page 0.
    val pagerState = rememberPagerState(initialPage = 0)

    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    // Controls the tall counter dialog further down; the sheet pager and that dialog's closures
    // receive this flag.
    val showCounter = remember { mutableStateOf(false) }

    // Dark mode always wins with black. Otherwise an empty stored theme falls back by app type,
    // and a stored theme string is parsed as a colour. Example: light mode, no stored theme,
    // APPTYPE 1 and APPTHEME 2 gives #3e54af. APPTYPE 1 with APPTHEME 5 gives #043153, and any
    // other APPTYPE gives #009000. parseColor throws IllegalArgumentException if the stored string
    // is not a valid colour.
    val statueBarColor = ((if (darkMode.value) {
        "#000000".toColorInt()
    } else {
        (if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
            (if (utils.APPTYPE == 1) {
                (if (utils.APPTHEME == 5) "#043153".toColorInt() else "#3e54af".toColorInt())
            } else
                "#009000".toColorInt())
        } else android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)))
    }))
    // Assigned on every composition, so toggling darkMode recolours the system status bar on the
    // next recomposition.
    mainActivity.window.statusBarColor = statueBarColor

    val rateus = remember { mutableStateOf(false) }

    // Seven shared tiles with ids 9 to 15, appended after the type-specific tiles in both branches
    // below. The last three labels come from mainActivity.resources instead of stringResource.
    val china = arrayOf(
        SettingEntity(
            9,
            painterResource(id = R.drawable.ic_search_1),
            stringResource(id = R.string.label_search)
        ),
        SettingEntity(
            10,
            painterResource(id = R.drawable.ic_verse_of_the_day),
            stringResource(id = R.string.label_dailyverse)
        ),
        SettingEntity(
            11,
            painterResource(id = R.drawable.ic_my_library),
            stringResource(id = R.string.label_mylibrary)
        ),
        SettingEntity(
            12,
            painterResource(id = R.drawable.ic_calender),
            stringResource(id = R.string.festival_cal)
        ),
        SettingEntity(
            13,
            painterResource(id = R.drawable.ic_rate_us),
            mainActivity.resources.getString(
                R.string.label_rate_us
            )
        ),
        SettingEntity(
            14,
            painterResource(id = R.drawable.about_us),
            mainActivity.resources.getString(
                R.string.about_us_title
            )
        ),

        SettingEntity(
            15,
            painterResource(id = R.drawable.ic_feedback),
            mainActivity.resources.getString(
                R.string.feedback
            )
        )
    ).toList()


    // Icons (Drawables)
    val icons_setting = mutableListOf<SettingEntity>()
    // APPTYPE 1 builds the Bible tile set and any other value builds the Quran set. Tile ids do
    // not follow list positions: for example, subscription has id 16 but is added after miracle
    // prayer, id 17.
    if (utils.APPTYPE == 1) {
        val bible = SettingEntity(
            1, painterResource(id = R.drawable.books),
            mainActivity.resources.getString(
                R.string.bible
            )
        )
        val oldTestment = SettingEntity(
            2, painterResource(R.drawable.oldtestaments),
            mainActivity.resources.getString(
                R.string.oldtestament
            )
        )
        val newTestmwnt = SettingEntity(
            3, painterResource(R.drawable.newtestament),
            mainActivity.resources.getString(
                R.string.newtestament
            )
        )
        val lastread = SettingEntity(
            4, painterResource(R.drawable.continue_read),
            stringResource(id = R.string.label_continue_reading)
        )

        val quotes = SettingEntity(
            6, painterResource(R.drawable.ic_quotes),
            mainActivity.getString(
                R.string.label_Quotes
            )
        )

        val videos = SettingEntity(
            7, painterResource(R.drawable.ic_videos),
            mainActivity.getString(
                R.string.label_Videos
            )
        )

        val wallpaper =
            SettingEntity(
                8, painterResource(R.drawable.ic_wallpapers),
                stringResource(id = R.string.label_wallpapers)
            )

        val subscription = SettingEntity(
            16, painterResource(id = R.drawable.dollar),
            stringResource(id = R.string.subscription)
        )
        val miracle_prayer = SettingEntity(
            17,
            painterResource(R.drawable.ic_miracle_prayers),
            stringResource(id = R.string.label_miracle_prayers)
        )


        // Because the list starts empty on each composition, these four inserts at indexes 0 to 3
        // put Bible, Old Testament, New Testament and Continue Reading at the top, in that order.
        if (!icons_setting.contains(bible)) {
            icons_setting.add(0, bible)
        }

        if (!icons_setting.contains(oldTestment)) {
            icons_setting.add(1, oldTestment)
        }

        if (!icons_setting.contains(newTestmwnt)) {
            icons_setting.add(2, newTestmwnt)
        }
        if (!icons_setting.contains(lastread)) {
            icons_setting.add(3, lastread)
        }

        // quotes
        val pervis = utils.sharedHelper.getString(mainActivity, "imagecatid")
        // Quotes appear when either the image or the text category id is stored. The tile is added
        // once even when both are present, because the text id is only checked when the image id
        // is null or empty.
        if (pervis.isNullOrEmpty()) {
            val pervistext = utils.sharedHelper.getString(mainActivity, "textcatid")
            if (!pervistext.isNullOrEmpty()) {
                icons_setting.add(quotes)
            }
        } else {
            icons_setting.add(quotes)
        }

        // video
        val video = utils.sharedHelper.getString(mainActivity, "videocatid")
        // Videos and wallpapers each need their own stored category id; an empty or missing id
        // leaves the tile out.
        if (!video.isNullOrEmpty()) {
            icons_setting.add(videos)
        }

        // wall paper
        val wallPer = utils.sharedHelper.getString(mainActivity, "wallcatid")
        if (!wallPer.isNullOrEmpty()) {
            icons_setting.add(wallpaper)
        }

        // The shared tiles always follow the optional quotes, videos and wallpaper tiles, so their
        // grid positions shift with how many of those are present.
        icons_setting.addAll(china)

        if (!icons_setting.contains(miracle_prayer)) {
            icons_setting.add(miracle_prayer)
        }

        // Subscription is added last so the size cut below can hide it by dropping the final grid
        // cell. Example with no category ids stored: 4 fixed + 7 shared + miracle prayer +
        // subscription = 13 tiles.
        if (!icons_setting.contains(subscription)) {
            icons_setting.add(subscription)
        }


    } else {
        // The Quran set has no testament tiles and no miracle prayer tile. Its books tile takes
        // index 0 and Continue Reading index 1, and the books label is a fixed string, not a
        // resource.
        val Al_Quran_tamil = SettingEntity(
            5, painterResource(R.drawable.new_new_testment),
            "Quran Books"
        )
        val lastread = SettingEntity(
            4, painterResource(R.drawable.continue_read),
            stringResource(id = R.string.label_continue_reading)
        )
        val quotes = SettingEntity(
            6, painterResource(R.drawable.ic_quotes),
            mainActivity.getString(
                R.string.label_Quotes
            )
        )
        val videos = SettingEntity(
            7, painterResource(R.drawable.ic_videos),
            mainActivity.getString(
                R.string.label_Videos
            )
        )
        val wallpaper =
            SettingEntity(
                8, painterResource(R.drawable.ic_wallpapers),
                stringResource(id = R.string.label_wallpapers)
            )
        val subscription = SettingEntity(
            16, painterResource(id = R.drawable.dollar),
            stringResource(id = R.string.subscription)
        )

        if (!icons_setting.contains(Al_Quran_tamil)) {
            icons_setting.add(0, Al_Quran_tamil)
        }

        if (!icons_setting.contains(lastread)) {
            icons_setting.add(1, lastread)
        }


        // quotes
        val pervis = utils.sharedHelper.getString(mainActivity, "imagecatid")
        if (pervis.isNullOrEmpty()) {
            val pervistext = utils.sharedHelper.getString(mainActivity, "textcatid")
            if (!pervistext.isNullOrEmpty()) {
                icons_setting.add(quotes)
            }
        } else {
            icons_setting.add(quotes)
        }


        // video
        val video = utils.sharedHelper.getString(mainActivity, "videocatid")
        if (!video.isNullOrEmpty()) {
            icons_setting.add(videos)
        }

        // wall paper
        val wallPer = utils.sharedHelper.getString(mainActivity, "wallcatid")
        if (!wallPer.isNullOrEmpty()) {
            icons_setting.add(wallpaper)
        }

        icons_setting.addAll(china)

        // With no category ids stored this branch yields 2 + 7 + 1 = 10 tiles, with subscription
        // last.
        if (!icons_setting.contains(subscription)) {
            icons_setting.add(subscription)
        }
    }

    // Shared loading flag handed to the grid cells, the sheet pager, the counter dialog and
    // onboardingLoader.
    val homeLoader = remember { mutableStateOf(false) }

    var size = icons_setting.size

    // Subscription is the last item; hide it when subscriptions are disabled
    if (stringResource(id = R.string.label_Subscription_enable) == "false")
        // Example: 13 tiles with the flag set to "false" gives size 12, so items() renders indexes
        // 0 to 11 and never reaches subscription at index 12. The check compares against the
        // literal text of a string resource.
        size -= 1

    // The page background is white in light mode and dark grey in dark mode; the top bar and grid
    // stack from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (!darkMode.value) Color.White else Color(
                    "#454545".toColorInt()
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The bar is clipped to 10dp rounded bottom corners. Its inner Box paints black in dark
        // mode, which matches the status bar colour computed above.
        TopAppBar(
            // Top App Bar
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomEnd = 10f.dp,
                        bottomStart = 10f.dp
                    )
                ),
            backgroundColor = Color(statueBarColor)
        ) {
            // Top Bar Section Inside
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color("#000000".toColorInt()) else Color(statueBarColor)),
                contentAlignment = Alignment.TopStart
            ) {

                //Text Section
                Text(
                    text = mainActivity.getString(
                        R.string.app_name
                    ),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )

                //Icon Section
                Image(painter = painterResource(id = R.drawable.ic_night_mode),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            onClick = MenuScreenMenuscreenClosure2x1x1x1(AtomicReference(darkMode), mainActivity)
                        )
                )
            }
        }
        // Three fixed columns: 13 tiles fill four full rows and one cell of a fifth, and 10 tiles
        // fill three rows plus one cell.
        LazyVerticalGrid(  // Lazyy grid Section Inside 2
            GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Each cell's closure is called with the grid item scope and the cell index. It
            // receives a fresh ArrayList copy of the tile list together with the shared states,
            // nav controller and both sheet states.
            items(
                size,
                itemContent = {
                    MenuScreenMenuscreenClosure2x2x1(
                        AtomicReference(darkMode), AtomicReference(ArrayList(icons_setting)), AtomicReference(coroutineScope), AtomicReference(homeLoader),
                        navController, AtomicReference(rateus), mainActivity, booknames, pagerState, AtomicReference(scaffoldState)
                    )(this, it)
                }
            )
        }
    }
    // The sheet layout has empty main content and is composed after the Column, so when booknames
    // is shown its sheet draws over the grid, on a card tinted with the computed bar colour.
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier
                    .fillMaxHeight(),
                backgroundColor = Color(statueBarColor),
            ) {
                menuscreenSheetContent(
                    mainActivity,
                    statueBarColor,
                    pagerState,
                    coroutineScope,
                    booknames,
                    readName,
                    bookViewModel,
                    darkMode,
                    showCounter,
                    homeLoader,
                    navController,
                    viewModel,

                    )
            }
        },
        sheetState = booknames,
        sheetShape = RoundedCornerShape(10.dp)
    ) {
    }
    // Receives scaffoldState, the same sheet state instance the grid cells get, plus the shared
    // coroutine scope.
    AfterSbuscrption(navController, mainActivity, scaffoldState, coroutineScope)

    // Exit dialog, opened by the back handler while the book sheet is hidden. onDismissRequest
    // does nothing, so tapping outside does not close it; clearing the flag is left to the content
    // closure, which receives openDialog.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {},
            buttons = {
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(width = 320.dp)
                        .fillMaxWidth(), backgroundColor = Color.White
                ) {
                    MenuScreenMenuscreenClosure5x1(mainActivity, statueBarColor, AtomicReference(openDialog))()
                }
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // A 470dp-tall dialog shown while showCounter is true. Its content closure gets showCounter,
    // the mark view model, the book sheet state, the scope and homeLoader.
    if (showCounter.value) {
        AlertDialog(
            onDismissRequest = {},
            buttons = {
                Box(
                    modifier = Modifier
                        .height(height = 470.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxSize(),
                        backgroundColor = Color("#FFFFFF".toColorInt())
                    ) { // BackGround Card Section
                        MenuScreenMenuscreenClosure7x1x1(
                            AtomicReference(showCounter),
                            AtomicReference(viewModel),
                            mainActivity,
                            booknames,
                            AtomicReference(coroutineScope),
                            AtomicReference(homeLoader),
                            navController
                        )()
                    }
                    // The bottom button is drawn only while the book sheet is hidden, laid over
                    // the lower edge of the card. Its click closure receives the scope,
                    // showCounter and booknames.
                    if (!booknames.isVisible) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.BottomCenter)
                                .background(Color.White),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Button(
                                onClick = MenuScreenMenuscreenClosure7x1x2x1(AtomicReference(coroutineScope), AtomicReference(showCounter), booknames),
                                modifier = Modifier
                                    .align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(
                                        "#000000".toColorInt()
                                    )
                                ),
                            ) {
                                MenuScreenMenuscreenClosure7x1x2x2(mainActivity)(this)
                            }
                        }
                    }
                }
            },
            shape = RoundedCornerShape(20.dp)
        )
    }

    // The rate dialog is composed only while rateus is true; the grid cells receive the same
    // rateus state.
    if (rateus.value) {
        rateus_alert(rateus, darkMode, navController, mainActivity, "Jordan")
    }

    // Both are called on every composition of the menu; onboardingLoader receives the same
    // homeLoader flag passed to the tiles and the pager.
    verseoftheday(mainActivity)
    onboardingLoader(homeLoader, mainActivity)
    // Back is always intercepted on this screen. With the book sheet visible, the press launches
    // the sheet's closure on the shared scope. With the sheet hidden, it opens the exit dialog
    // instead.
    BackHandler(enabled = true) {
        if (booknames.isVisible) {
            coroutineScope.launch(block = MenuScreenMenuscreenClosure8x1(booknames))
        }
        if (!booknames.isVisible) {
            openDialog.value = true
        }
    }
}

/**
 * Process-wide mutable values with no synchronisation; they start as an empty string and zeros
 * until assigned.
 */
var booktitle_toalerttop: String = ""
var no_of_chapter: Int = 0
var booknumber: Int = 0

// The book picker sheet of the menu: a back arrow, the two testament tabs and a pager of their books.
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun menuscreenSheetContent(
    mainActivity: MainActivity, statueBarColor: Int, pagerState: PagerState, coroutineScope: CoroutineScope,
    booknames: ModalBottomSheetState, readName: List<Book>?, bookViewModel: BibleViewModel,
    darkMode: MutableState<Boolean>, showCounter: MutableState<Boolean>, homeLoader: MutableState<Boolean>,
    navController: NavController, viewModel: mark_viewModel
) {
    // One AtomicReference around the scope is shared by the back arrow, both tab handlers and the
    // pager content.
    val scope = AtomicReference(coroutineScope)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().height(55.dp)) {
            MenuScreenMenuscreenClosure3x1x1x1(scope, booknames)()
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // forEachIndexed gives page 0 to the Old Testament label and page 1 to the New
            // Testament label. The label whose index equals pagerState.currentPage is drawn
            // ExtraBold, so after moving to page 1 the New Testament label turns bold on the next
            // recomposition.
            listOf(
                R.string.tabrow_oldtestament to MenuScreenMenuscreenClosure3x1x1x3x1(scope, pagerState),
                R.string.tabrow_newtestament to MenuScreenMenuscreenClosure3x1x1x3x3(scope, pagerState)
            ).forEachIndexed { page, (label, onClick) ->
                Text(
                    text = mainActivity.resources.getString(label),
                    modifier = Modifier.weight(1f).clickable(onClick = onClick).padding(15.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontWeight = if (pagerState.currentPage == page) FontWeight.ExtraBold else FontWeight.Medium
                )
            }
        }
        // count = 2 matches the two tab labels. Every page's content comes from one closure given
        // the book list, both view models and the shared states.
        HorizontalPager(
            count = 2,
            state = pagerState,
            content = MenuScreenMenuscreenClosure3x1x1x4(
                AtomicReference(readName), AtomicReference(bookViewModel), mainActivity, AtomicReference(darkMode),
                AtomicReference(showCounter), scope, AtomicReference(homeLoader), booknames, navController,
                statueBarColor, AtomicReference(viewModel)
            )
        )
    }
}
