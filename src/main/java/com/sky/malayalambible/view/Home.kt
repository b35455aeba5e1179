/*
 * Builds the Bible reader in Compose. home settles the starting place and creates the screen's
 * remembered states and sheet states once. It hands the same state objects down, bare or wrapped
 * in AtomicReference or objectRefOf, to DismissibleAppBar, HomeBoxContent and the closure classes.
 * A write through any holder changes the one remembered state, so every composable reading it
 * recomposes. The book sheet wraps the whole screen. Inside, theme 5 shows HomeBoxContent and
 * other themes DismissibleAppBar, whose body is LazyScrollView: verses, a footer, an action popup
 * and its dialogs.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * The Bible reader. The route's book, chapter and verse open that place; "null" opens where the reader
 * left off (the bookvalue / chapternum preferences, which every chapter change keeps).
 */
@Composable
fun home(
    mainActivity: MainActivity,
    navController: NavController,
    counter: String,
    chap: String,
    bookname: String,
    versecount: String,
) {
    // Tied to this composition: coroutines the closures below launch with it are cancelled when
    // home leaves composition.
    val scope = rememberCoroutineScope()
    // View models come from the activity's store. Every provider.get here, in DismissibleAppBar
    // and in LazyScrollView returns that store's one instance of a class, and recomposition
    // creates no new ones.
    val provider = ViewModelProvider(mainActivity)
    val vm = AtomicReference<BibleViewModel?>(provider.get(BibleViewModel::class.java))
    val verse = AtomicReference<verse_viewModel?>(provider.get(verse_viewModel::class.java))
    val marker = AtomicReference<mark_viewModel?>(provider.get(mark_viewModel::class.java))
    val colorChanger = provider.get(verseColorSaver_viewModel::class.java)

    // A fresh holder on each call, but around the remembered state, so a closure writing through
    // it changes the same state this screen reads.
    fun <T> ref(state: MutableState<T>) = AtomicReference<MutableState<T>?>(state)
    val darkmode = remember { mutableStateOf(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) }
    val theme = remember {
        // An empty theme preference falls back to "#3e54af". The string later goes to parseColor
        // for the status bar.
        mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.theme).ifEmpty { "#3e54af" })
    }
    val booknum = remember {
        // Route value first, preference second. Counter " 5 " trims to 5, while "null" or any
        // other non-number makes toIntOrNull return null, and the saved booknum_key is read.
        mutableStateOf(counter.trim().toIntOrNull() ?: utils.sharedHelper.getInt(mainActivity, utils.booknum_key))
    }
    val chapernum = remember {
        // Same rule for the chapter: a non-number chap reads the saved chapternum.
        mutableStateOf(chap.trim().toIntOrNull() ?: utils.sharedHelper.getInt(mainActivity, utils.chapternum))
    }
    // A non-number versecount gives 0. The value seeds both verseIndex and the list's first
    // visible item, so versecount "12" opens the verses scrolled to row index 12, the thirteenth
    // row.
    val startIndex = versecount.trim().toIntOrNull() ?: 0
    val verseIndex = remember { mutableStateOf(startIndex) }
    // Keyed on both numbers, so it runs on first composition and again on every change of either.
    // It stores whatever place is shown, a route-given one included.
    LaunchedEffect(booknum.value, chapernum.value) {
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.value)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
    }
    // remember has no key, so getBookname runs once. The title changes later only through writes
    // to bookTitle, such as through the ref(bookTitle) the sheet closures receive.
    val bookTitle = remember { mutableStateOf(vm.get()!!.getBookname(booknum.value)) }
    val tempbookname = remember { mutableStateOf(bookTitle.value) }
    // tempbookname and tempbooknumber start as copies of the current title and number and are
    // passed on separately.
    val tempbooknumber = remember { mutableStateOf(booknum.value) }
    val chapterGrid = remember { mutableStateOf(false) }
    val counters = remember { mutableStateOf(0) }
    val state = remember { mutableStateOf(false) }
    val boolean = remember { mutableStateOf(false) }
    val readyToDraw = remember { mutableStateOf(false) }
    // 15 to 30 sp as drawn at scale 1, whatever the font scale. The range goes with fontSizeValue
    // and readyToDraw to the sheet and title closures.
    val fontSizeRange = AtomicReference<FontSizeRange?>(FontSizeRange(15.nonScaledSp, 30.nonScaledSp))
    // max.value is the bare number of the scaled-down unit: 30f at font scale 1, but 20f at font
    // scale 1.5.
    val fontSizeValue = remember { mutableStateOf(fontSizeRange.get()!!.max.value) }
    // ttsIndex resumes from the saved tts_currentverse.
    val ttsIndex = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)) }
    val text = remember { mutableStateOf(AnnotatedString("")) }
    // the reading settings, kept in their preferences (the settings sheet changes them)
    val sharePrefValueis = remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis)) }
    val fonterFamily = remember {
        // The saved font name is matched against each utils.textlist entry's text, and
        // R.font.regular is used when none matches. A later change of sharePrefValueis does not
        // redo this lookup, since remember has no key.
        mutableStateOf(utils.textlist.find { it.text == sharePrefValueis.value }?.fontStyle ?: FontFamily(Font(R.font.regular)))
    }
    // Preferences hold these as strings. "18.5" gives 18.5f, while a value toFloatOrNull cannot
    // parse falls back to the given Int default as a Float.
    fun setting(key: String, default: Int) =
        utils.sharedHelper.getString(mainActivity, key).toFloatOrNull() ?: default.toFloat()
    val sliderPosition = remember { mutableStateOf(setting(utils.textsize, utils.textcontent)) }
    val fontSpacing = remember { mutableStateOf(setting(utils.font_spacing, utils.letterlinespacing)) }
    val lineheight = remember { mutableStateOf(setting(utils.letterspace, utils.lineHightspacing)) }
    val themeopen = remember { mutableStateOf(false) }
    val themeStatusbar = remember { mutableStateOf(R.color.theme11) }
    val ticksetter = remember { mutableStateOf("") }
    // One transition state drives every verse-action overlay: the two AnimatedVisibility blocks
    // below and the popup in LazyScrollView, reached through DismissibleAppBar. It also goes to
    // HomeBoxContent, so setting it shows or hides all of them together.
    val popUpState = remember { MutableTransitionState(false) }
    val pagerState = rememberPagerState()
    // A pager state of its own, so the share sheet's page is kept apart from the book sheet's.
    val sharePagerState = rememberPagerState()
    val pagerStateforlazycolumn = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    // Dark mode forces black; otherwise the theme string is parsed, and parseColor throws
    // IllegalArgumentException for a string it cannot read, such as one without the leading '#'.
    // The next line applies the colour to the window on every composition, and the Int also goes
    // down for bar and card colours.
    val statusBarColor = android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)
    mainActivity.window.statusBarColor = statusBarColor

    // confirmValueChange lets HomeHomeClosure accept or refuse each state change of the book
    // sheet, as HomeHomeBottomSheetStateClosure does for the widget sheet. The remaining sheets
    // accept every change.
    val booknames = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = HomeHomeClosure)
    val modalBottomSheetStateWidget =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = HomeHomeBottomSheetStateClosure)
    val modalBottomSheetStateSetting = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val shareBottomSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val modalBottomSheetStateFont = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val chooseAudioTexttospeechSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val texttoSpeech = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // audioSheet goes only to choose_audio_texttospeech, which also gets
    // chooseAudioTexttospeechSheet and texttoSpeech.
    val audioSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Shared by the play button's closure, HomeBoxContent and choose_audio_texttospeech.
    val audiovisibale = remember { mutableStateOf(false) }
    // theme 5's side menu: its entries (APPTYPE 1) in the order its tap closure (HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1)
    // reads them, and the sub lists that entries 1, 2 and 8 open (HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1)
    val rateUs = remember { mutableStateOf(false) }
    // Starts at index 1, so the row opens on its second item rather than its first.
    val themefiveLazyRowstate = rememberLazyListState(initialFirstVisibleItemIndex = 1)
    val themefiveLazyColumstate = rememberLazyListState()
    // Titles resolve through getString on each composition, so they follow the current locale.
    fun item(icon: Int, title: Int) = bottompopup(icon, mainActivity.getString(title))
    // Thirteen entries, told apart by position, so an insertion shifts every later index: one
    // added at index 0 would move bible from 1 to 2 and shift the sub-list entries too.
    val themefivemenulist = listOf(
        item(R.drawable.ic_baseline_home_24, R.string.home), item(R.drawable.bible_icon, R.string.bible),
        item(R.drawable.ic_quotes, R.string.label_Quotes), item(R.drawable.ic_miracle_prayers, R.string.label_miracle_prayers),
        item(R.drawable.ic_videos, R.string.label_Videos), item(R.drawable.ic_my_library, R.string.label_mylibrary),
        item(R.drawable.ic_verse_of_the_day, R.string.label_dailyverse), item(R.drawable.ic_calender, R.string.festival_cal),
        item(R.drawable.ic_theme, R.string.settingsz), item(R.drawable.ic_feedback, R.string.feedback),
        item(R.drawable.ic_rate_us, R.string.label_rate_us), item(R.drawable.share, R.string.share_the_app),
        item(R.drawable.about_us, R.string.about_us_title)
    )
    val themefoursubfunctionoftestament = listOf(
        item(R.drawable.new_new_testment, R.string.label_newtestment), item(R.drawable.new_new_testment, R.string.label_oldtestment)
    )
    val themefoursubfunctionoffeature =
        listOf(item(R.drawable.ic_quotes, R.string.label_Quotes), item(R.drawable.ic_wallpapers, R.string.label_wallpapers))
    val themefoursubfunctionofvisual_features = listOf(
        item(R.drawable.ic_night_mode, R.string.darkmode), item(R.drawable.ic_theme, R.string.theme_color),
        item(R.drawable.ic_notification, R.string.notification), item(R.drawable.ic_reset_1, R.string.reset)
    )

    // The sheet shows the book list until chapterGrid turns true, then the chapter grid. Both
    // closures receive ref(chapterGrid), through which the view can switch back.
    ModalBottomSheetLayout(
        sheetState = booknames,
        sheetContent = {
            if (!chapterGrid.value) {
                // readAllbylist is read here, at composition, and handed over in its own holder
                // with the verse view model, the place states and the list state.
                HomeHomeClosure8x1(
                    mainActivity, ref(darkmode), ref(theme), pagerState, ref(state), scope, booknames, statusBarColor,
                    AtomicReference(vm.get()!!.readAllbylist), vm, ref(booknum), ref(tempbookname), ref(chapterGrid),
                    ref(counters), ref(tempbooknumber), ref(bookTitle), ref(readyToDraw), ref(fontSizeValue),
                    fontSizeRange, ref(ttsIndex), ref(verseIndex), ref(chapernum), ref(text), verse, ref(boolean),
                    verse, pagerStateforlazycolumn, ref(fonterFamily), marker
                )()
            } else {
                HomeHomeClosure10x1x1(
                    ref(bookTitle), ref(fonterFamily), mainActivity, ref(chapterGrid), ref(counters), marker, booknames,
                    ref(readyToDraw), ref(fontSizeValue), fontSizeRange, ref(ttsIndex), ref(verseIndex), ref(chapernum),
                    ref(tempbooknumber), ref(booknum), ref(text), verse, ref(state), scope, ref(boolean), verse,
                    pagerStateforlazycolumn
                )()
            }
        }
    ) {
        // Children stack in order, so the popups, sheets and dialogs after the reader draw over
        // it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Only APPTHEME 5 takes HomeBoxContent; any other value shows DismissibleAppBar. Here
            // the chapter's verses are read during composition, and the inline remember calls give
            // HomeBoxContent states that nothing else in home reads.
            if (utils.APPTHEME == 5) BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // theme 5: a row of the side menu and the reader; the menu button slides between them
                HomeBoxContent(
                    objectRefOf(themefiveLazyRowstate), mainActivity, objectRefOf(darkmode), objectRefOf(theme),
                    objectRefOf(themefiveLazyColumstate), objectRefOf(themefivemenulist), objectRefOf(themefoursubfunctionoftestament),
                    objectRefOf(themefoursubfunctionofvisual_features), objectRefOf(themefoursubfunctionoffeature), navController,
                    objectRefOf(rateUs), booknames, objectRefOf(themeStatusbar), objectRefOf(themeopen), objectRefOf(sharePrefValueis),
                    objectRefOf(fonterFamily), objectRefOf(sliderPosition), objectRefOf(fontSpacing), objectRefOf(lineheight), pagerState,
                    objectRefOf(state), objectRefOf(verse.get()!!.readAllversebylist(booknum.value, chapernum.value)),
                    objectRefOf(booknum), objectRefOf(chapernum), objectRefOf(bookTitle), objectRefOf(chapterGrid),
                    objectRefOf(remember { mutableStateOf(false) }), modalBottomSheetStateWidget, modalBottomSheetStateSetting,
                    Ref.IntRef().apply { element = startIndex }, objectRefOf(counters), shareBottomSheet,
                    objectRefOf(remember { mutableStateOf("") }), objectRefOf(verseIndex), objectRefOf(remember { mutableStateOf(false) }),
                    popUpState, objectRefOf(ticksetter), objectRefOf(tempbooknumber), chooseAudioTexttospeechSheet, objectRefOf(ttsIndex),
                    objectRefOf(sharePagerState), pagerStateforlazycolumn, objectRefOf(text), objectRefOf(audiovisibale), texttoSpeech,
                    objectRefOf(readyToDraw), objectRefOf(fontSizeValue), scope
                )
            } else DismissibleAppBar(
                state = state, mainActivity = mainActivity, booknum = booknum, chapernum = chapernum,
                BookTitle = bookTitle, counter = chapterGrid, sheetState = modalBottomSheetStateWidget,
                modalBottomSheetStateSetting = modalBottomSheetStateSetting, navController = navController,
                verseIndex = startIndex, ShareBottomSheet = shareBottomSheet, verseposi = verseIndex,
                PopUp_state = popUpState, fonterFamily = fonterFamily, ticksetter = ticksetter,
                booknames = booknames, darkmode = darkmode, theme = theme, tempbooknumber = tempbooknumber,
                PagerState = sharePagerState, pagerStateforlazycolumn = pagerStateforlazycolumn, text = text,
                readyToDraw = readyToDraw, fontSizeValue = fontSizeValue, fontSizeRange = fontSizeRange,
                statusBarColor = statusBarColor, colorChanger = colorChanger, coroutineScope = scope,
                sliderPosition = sliderPosition, fontSpacing = fontSpacing, lineheight = lineheight,
                audiovisibale = audiovisibale, texttoSpeech = texttoSpeech,
                chooseAudioTexttospeechSheet = chooseAudioTexttospeechSheet, themefiveLazyRowstate = themefiveLazyRowstate,
                themefiveLazyColumstate = themefiveLazyColumstate
            )
            // Both overlays enter and leave with popUpState. Their offset functions are closure
            // objects, and each content closure is invoked with this AnimatedVisibilityScope.
            AnimatedVisibility(
                visibleState = popUpState,
                enter = slideInVertically(initialOffsetY = HomeHomeClosure3x1),
                exit = slideOutVertically(targetOffsetY = HomeHomeClosure3x2)
            ) {
                // This overlay gets the verse and Bible view models, the current place, ticksetter
                // and popUpState itself.
                HomeHomeClosure3x3(
                    statusBarColor, verse, ref(booknum), ref(chapernum), ref(verseIndex), vm, ref(ticksetter),
                    mainActivity, popUpState
                )(this)
            }
            AnimatedVisibility(
                visibleState = popUpState,
                enter = slideInVertically(initialOffsetY = HomeHomeClosure4x1),
                exit = slideOutVertically(targetOffsetY = HomeHomeClosure4x2)
            ) {
                // This one gets colorChanger with the current place, darkmode and ticksetter.
                HomeHomeClosure4x3(
                    ref(darkmode), colorChanger, ref(booknum), ref(chapernum), ref(verseIndex), ref(ticksetter)
                )(this)
            }
            // bookTitle.value goes as a plain String read now; a new title recomposes home and
            // passes the new one.
            ShareBottomSheet(
                shareBottomSheet, bookTitle.value, mainActivity, booknum, chapernum, verseIndex, darkmode, sharePagerState,
                fonterFamily
            )
            choose_audio_texttospeech(
                chooseAudioTexttospeechSheet, texttoSpeech, audioSheet, booknum, chapernum, mainActivity, ttsIndex, text,
                audiovisibale
            )
            // The settings sheet gets the same font, size, spacing and line-height states the
            // verse cards read through DismissibleAppBar, so its changes restyle the verses on the
            // next composition.
            settingButtonSheet(
                modalBottomSheetStateSetting, mainActivity, fonterFamily, sliderPosition, fontSpacing, lineheight, darkmode,
                themeopen, theme, navController, sharePrefValueis, themeStatusbar, modalBottomSheetStateFont
            )
            // Of the calls in home, only HomeBoxContent and rateus_alert receive rateUs.
            if (rateUs.value) rateus_alert(rateUs, darkmode, navController, mainActivity, "Home")
            if (themeopen.value) {
                // Shown while themeopen is true. The dismiss closure and the content closure both
                // get ref(themeopen).
                Dialog(onDismissRequest = HomeHomeClosure6x1x1x3x1(ref(themeopen))) {
                    Card(shape = RoundedCornerShape(10.dp)) {
                        HomeHomeClosure6x1(mainActivity, ref(theme), ref(darkmode), ref(themeStatusbar), ref(themeopen))()
                    }
                }
            }
            // Composed last, so the widget sheet lies over everything else in the Box.
            ModalBottomSheetSingleSwipe(
                modalBottomSheetStateWidget, navController, fonterFamily, darkmode, theme, booknames, pagerState,
                mainActivity
            )
        }
    }
}

/** The reader's top bar (menu, book and chapter, search, share, settings) over the chapter's verses. */
@Composable
fun DismissibleAppBar(
    state: MutableState<Boolean>,
    mainActivity: MainActivity,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    BookTitle: MutableState<String>,
    counter: MutableState<Boolean>,
    sheetState: ModalBottomSheetState,
    modalBottomSheetStateSetting: ModalBottomSheetState,
    navController: NavController,
    verseIndex: Int,
    ShareBottomSheet: ModalBottomSheetState,
    verseposi: MutableState<Int>,
    PopUp_state: MutableTransitionState<Boolean>,
    fonterFamily: MutableState<FontFamily>,
    ticksetter: MutableState<String>,
    booknames: ModalBottomSheetState,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    tempbooknumber: MutableState<Int>,
    PagerState: PagerState,
    pagerStateforlazycolumn: LazyListState,
    text: MutableState<AnnotatedString>,
    readyToDraw: MutableState<Boolean>,
    fontSizeValue: MutableState<Float>,
    fontSizeRange: AtomicReference<FontSizeRange?>,
    statusBarColor: Int,
    colorChanger: verseColorSaver_viewModel,
    coroutineScope: CoroutineScope,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    audiovisibale: MutableState<Boolean>,
    texttoSpeech: ModalBottomSheetState,
    chooseAudioTexttospeechSheet: ModalBottomSheetState,
    themefiveLazyRowstate: LazyListState,
    themefiveLazyColumstate: LazyListState,
) {
    // The same activity-scoped BibleViewModel that home uses.
    val vm = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity).get(BibleViewModel::class.java))
    // Keyed on booknum.value: a book change replaces the state with a fresh getChapterCount
    // result, while a chapter change within the book keeps it. The title badge and the verse list
    // both read it.
    val totalchaptercount = remember(booknum.value) { mutableStateOf(vm.get()!!.getChapterCount(booknum.value)) }
    val sk = remember { mutableStateOf(false) }
    // isRotated and isEnabled go only to the settings button's closure.
    val isRotated = remember { mutableStateOf(false) }
    val isEnabled = remember { mutableStateOf(true) }
    // Scaffold passes the top bar's height in padding. The Box applies it, so the first verse is
    // not drawn under the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                backgroundColor = Color(statusBarColor),
                navigationIcon = {
                    IconButton(
                        onClick = HomeDismissibleAppBarClosure5x1x2x1x2(
                            sk, coroutineScope, themefiveLazyRowstate, themefiveLazyColumstate, navController, sheetState
                        )
                    ) { Icon(painterResource(R.drawable.widget), null, tint = Color.White) }
                },
                title = {
                    BadgedBox(badge = {
                        HomeDismissibleAppBarClosure5x1x2x1x3(
                            chapernum, counter, totalchaptercount, vm, booknum, BookTitle, tempbooknumber
                        )(this)
                    }) {
                        // The title closure gets readyToDraw, fontSizeValue and fontSizeRange, the
                        // same states home hands to the book sheet closures, plus booknames.
                        HomeDismissibleAppBarClosure5x1x2x1x4(
                            darkmode, vm, booknum, readyToDraw, fontSizeValue, fontSizeRange, state, coroutineScope,
                            booknames
                        )(this)
                    }
                },
                actions = {
                    IconButton(
                        onClick = HomeDismissibleAppBarClosure4x1x8(
                            mainActivity, audiovisibale, coroutineScope, texttoSpeech, chooseAudioTexttospeechSheet
                        )
                    ) { Icon(painterResource(R.drawable.ic_play), null, tint = Color.White) }
                    IconButton(onClick = HomeDismissibleAppBarClosure5x1x2x3x1(navController)) {
                        Icon(painterResource(R.drawable.search), null, tint = Color.White)
                    }
                    IconButton(onClick = HomeDismissibleAppBarClosure5x1x2x3x2(coroutineScope, PagerState, ShareBottomSheet)) {
                        Icon(painterResource(R.drawable.share), null, tint = Color.White)
                    }
                    IconButton(
                        onClick = HomeDismissibleAppBarClosure5x1x2x3x3(
                            isRotated, isEnabled, sk, coroutineScope, modalBottomSheetStateSetting
                        )
                    ) { Icon(painterResource(R.drawable.ic_theme), null, tint = Color.White) }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // verseIndex, the route's start index as a plain Int, becomes startIndex here, while
            // verseposi carries the live verse index state.
            LazyScrollView(
                mainActivity, navController, darkmode, theme, booknum, chapernum, verseIndex, verseposi, totalchaptercount,
                PopUp_state, ticksetter, fonterFamily, text, coroutineScope, PagerState, ShareBottomSheet,
                pagerStateforlazycolumn, statusBarColor, colorChanger, sliderPosition, fontSpacing, lineheight
            )
        }
    }
}

/** The chapter's verses, the chapter footer (previous / mark read / next) and the verse actions. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.LazyScrollView(
    mainActivity: MainActivity,
    navController: NavController,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    startIndex: Int,
    verseIndex: MutableState<Int>,
    totalchaptercount: MutableState<Int>,
    popUpState: MutableTransitionState<Boolean>,
    ticksetter: MutableState<String>,
    fonterFamily: MutableState<FontFamily>,
    text: MutableState<AnnotatedString>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    shareBottomSheet: ModalBottomSheetState,
    pagerStateforlazycolumn: LazyListState,
    statusBarColor: Int,
    colorChanger: verseColorSaver_viewModel,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
) {
    // Same activity store, so these are the instances home uses.
    val provider = ViewModelProvider(mainActivity)
    val bibleViewModels = AtomicReference<BibleViewModel?>(provider.get(BibleViewModel::class.java))
    val verModel = AtomicReference<verse_viewModel?>(provider.get(verse_viewModel::class.java))
    val bookmarkObj = AtomicReference<Bookmark_viewModel?>(provider.get(Bookmark_viewModel::class.java))
    val noter = AtomicReference<Note_viewModel?>(provider.get(Note_viewModel::class.java))
    val marker = AtomicReference<mark_viewModel?>(provider.get(mark_viewModel::class.java))
    val copyverse = AtomicReference<verseColorSaver_viewModel?>(colorChanger)
    // Read during composition from booknum.value and chapernum.value, which subscribes this
    // composable to both. A book or chapter change recomposes it and reloads the verses for the
    // new place.
    val versevalue = AtomicReference<List<verse>?>(verModel.get()!!.readAllversebylist(booknum.value, chapernum.value))
    // Only APPTHEME 3 loads the eng_verse rows for the same place. Other themes pass an empty list
    // to the card closures.
    val versesecondvalue = AtomicReference<List<eng_verse>?>(
        if (utils.APPTHEME == 3) provider.get(verses_viewModel::class.java).verserd(booknum.value, chapernum.value)
        else emptyList()
    )
    // The book list, read once per composition, goes to the footer closure.
    val biblebooks = AtomicReference(bibleViewModels.get()!!.readAllbylist)

    fun <T> ref(state: MutableState<T>) = AtomicReference<MutableState<T>?>(state)
    // Starts at -1, which equals no row index, since rows count from 0.
    val textClickChecker = ref(remember { mutableStateOf(-1) })
    val bookmarkButton = ref(remember { mutableStateOf(false) })
    val markbutton = ref(remember { mutableStateOf(false) })
    val adchanger = ref(remember { mutableStateOf(false) })
    val alertHelper = ref(remember { mutableStateOf(false) })
    val homeText = ref(remember { mutableStateOf(false) })
    val bookmarkAlert = ref(remember { mutableStateOf(false) })
    val alerttoastValue = ref(remember { mutableStateOf(false) })
    val progress = ref(remember { mutableStateOf(false) })
    val loadinDialogAds = ref(remember { mutableStateOf(false) })
    val noteIcon = ref(remember { mutableStateOf(false) })
    // These plain remembered states go to the closures directly, without holders.
    val showtop = remember { mutableStateOf(false) }
    val indexs = remember { mutableStateOf(0) }
    val verseContent = remember { mutableStateOf("") }
    val makeNote = remember { mutableStateOf(false) }
    val noteState = remember { mutableStateOf(TextFieldValue("")) }
    val popupLazyrowState = AtomicReference<LazyListState?>(rememberLazyListState())
    // Five actions rebuilt on each composition with titles from getString, in the order the popup
    // closure receives them.
    val listofbottompopup = AtomicReference<List<bottompopup>?>(
        listOf(
            bottompopup(R.drawable.share, mainActivity.getString(R.string.share)),
            bottompopup(R.drawable.copy, mainActivity.getString(R.string.copy)),
            bottompopup(R.drawable.bookmarker, mainActivity.getString(R.string.bookmark)),
            bottompopup(R.drawable.notes, mainActivity.getString(R.string.note)),
            bottompopup(R.drawable.ic_baseline_image_24, mainActivity.getString(R.string.image)),
        )
    )
    // 10 dp side padding for text inside the verse cards.
    val padd = Modifier.padding(start = 10.dp, end = 10.dp)

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(if (darkmode.value) Color.Black else Color.White),
        state = pagerStateforlazycolumn
    ) {
        // One row per verse of versevalue. index is the row position, while the bookmark check
        // uses that row's verse_num. BookmarkChecker runs each time a row composes.
        items(versevalue.get()!!.size) { index ->
            val marked = bookmarkObj.get()!!.BookmarkChecker(booknum.value, chapernum.value, versevalue.get()!![index].verse_num)
            // A bookmarked row gets the click closures 4x2x1x6 and 4x2x1x5, any other row 4x2x1x9
            // and 4x2x1x8. Each receives the row index with versevalue and the place states.
            Box(
                modifier = Modifier.padding(6.dp).combinedClickable(
                    onClick = if (marked) HomeLazyScrollViewClosure4x2x1x6(
                        popUpState, booknum, versevalue, index, chapernum, verseIndex, ticksetter, copyverse,
                        textClickChecker, verseContent, versevalue, bookmarkButton, bookmarkObj
                    ) else HomeLazyScrollViewClosure4x2x1x9(
                        bookmarkButton, bookmarkObj, versevalue, index, popUpState, booknum, chapernum, verseIndex,
                        ticksetter, copyverse, textClickChecker, verseContent
                    ),
                    onLongClick = if (marked) HomeLazyScrollViewClosure4x2x1x5(
                        popUpState, textClickChecker, booknum, versevalue, index, chapernum, verseIndex, coroutineScope,
                        pagerState, shareBottomSheet
                    ) else HomeLazyScrollViewClosure4x2x1x8(
                        popUpState, textClickChecker, booknum, versevalue, index, chapernum, verseIndex, coroutineScope,
                        pagerState, shareBottomSheet
                    )
                )
            ) {
                // A bookmarked card stays white in dark mode too. Others use "#000000" in dark
                // mode and "#f6f6f6" otherwise.
                Card(
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (marked) Color.White
                    else Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6")),
                    elevation = 15.dp
                ) {
                    // The content closure also follows the bookmark: 4x2x1x7x1 gets
                    // bookmarkButton, 4x2x1x10x1 does not.
                    if (marked) HomeLazyScrollViewClosure4x2x1x7x1(
                        darkmode, bookmarkObj, versevalue, index, noter, colorChanger, sliderPosition, fonterFamily,
                        fontSpacing, lineheight, mainActivity, padd, versesecondvalue, bookmarkButton, booknum, chapernum,
                        verseIndex, verseContent, verModel, makeNote
                    )()
                    else HomeLazyScrollViewClosure4x2x1x10x1(
                        darkmode, bookmarkObj, versevalue, index, noter, sliderPosition, colorChanger, fonterFamily,
                        fontSpacing, lineheight, mainActivity, padd, versesecondvalue, booknum, chapernum, verseIndex,
                        verseContent, verModel, makeNote
                    )()
                }
            }
        }
        // One extra item after the verses holds the footer. It gets the list state, the mark view
        // model and totalchaptercount.
        item {
            HomeLazyScrollViewClosure4x2x2(
                darkmode, booknum, chapernum, markbutton, marker, biblebooks, totalchaptercount, mainActivity, indexs,
                text, verModel, progress, showtop, coroutineScope, verseIndex, loadinDialogAds, pagerStateforlazycolumn,
                adchanger, alertHelper, fonterFamily
            )(this)
        }
    }
    // align needs BoxScope, which is why LazyScrollView extends it. The popup sits at the bottom
    // centre, over the list.
    AnimatedVisibility(
        visibleState = popUpState,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically(initialOffsetY = HomeLazyScrollViewClosure4x5x1),
        exit = slideOutVertically(targetOffsetY = HomeLazyScrollViewClosure4x5x2)
    ) {
        // LocalClipboardManager.current is read here because a CompositionLocal can be read only
        // during composition; the closure's click handlers then use that manager. The closure also
        // gets homeText and bookmarkAlert, the flags of the dialogs below.
        HomeLazyScrollViewClosure4x5x3(
            darkmode, listofbottompopup, mainActivity, coroutineScope, popUpState, textClickChecker, adchanger, homeText,
            bibleViewModels, booknum, chapernum, verseIndex, verseContent, LocalClipboardManager.current, bookmarkButton,
            bookmarkAlert, bookmarkObj, alerttoastValue, makeNote, navController, popupLazyrowState, pagerState,
            shareBottomSheet, noter
        )(this)
    }
    // Shown while homeText is true; the dismiss closure receives the same holder.
    if (homeText.get()!!.value) {
        Dialog(onDismissRequest = HomeLazyScrollViewClosure4x7x1x1x2x1(homeText)) {
            HomeLazyScrollViewClosure4x7x1(adchanger, mainActivity, statusBarColor, homeText)()
        }
    }
    if (bookmarkAlert.get()!!.value) {
        Dialog(onDismissRequest = HomeLazyScrollViewClosure4x9x1x1x2x1(bookmarkAlert)) {
            HomeLazyScrollViewClosure4x9x1(adchanger, mainActivity, statusBarColor, bookmarkAlert)()
        }
    }
    if (makeNote.value) {
        // Keyed on Unit, so it runs once each time makeNote turns true and the dialog enters
        // composition. The field gets the saved note for the current verse, or is set to empty
        // when NoteChecker finds none. A change of verseIndex while the dialog is open does not
        // reload it.
        LaunchedEffect(Unit) {
            noteState.value = TextFieldValue(
                if (noter.get()!!.NoteChecker(booknum.value, chapernum.value, verseIndex.value))
                    noter.get()!!.getNote(booknum.value, chapernum.value, verseIndex.value) else ""
            )
        }
        // usePlatformDefaultWidth = false lifts the platform's dialog width limit, so the card
        // spans the screen minus its 20 dp side padding.
        Dialog(onDismissRequest = HomeLazyScrollViewClosure4x11x1x1x6(noteIcon, makeNote, noteState), properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Card(modifier = Modifier.padding(horizontal = 20.dp), shape = RoundedCornerShape(10.dp)) {
                // The note closure gets noteState, noter, makeNote and noteIcon along with the
                // current place.
                HomeLazyScrollViewClosure4x11x1(
                    bibleViewModels, booknum, chapernum, verseIndex, fonterFamily, noteState, statusBarColor, noter,
                    mainActivity, verseContent, makeNote, noteIcon
                )()
            }
        }
    }
}
