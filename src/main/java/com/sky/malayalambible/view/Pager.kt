/*
 * Builds a search results screen with up to three swipeable pages: the whole Bible, the Old
 * Testament and the New Testament. The search text is wrapped in % on each side and passed to six
 * `verse_viewModel` queries. Three queries cover a whole range, and three are narrowed by a
 * remembered book index that each page's dropdown is given. Their LiveData results are observed as
 * Compose state, so new results cause a recomposition. On each pass, every page picks one of three
 * views: its range-wide list, its per-book list, or a "no data" message. The chosen count is
 * written back into the caller's size states, and lifecycle pause, pager scrolling and
 * `onboardingLoader` are handled after the pager.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.five
import com.sky.malayalambible.ui.theme.four
import com.sky.malayalambible.ui.theme.one
import com.sky.malayalambible.ui.theme.six
import com.sky.malayalambible.ui.theme.three
import com.sky.malayalambible.ui.theme.two
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Composable that draws the optional tab row and the pager. `sea` gates whether any results are
 * shown, and the three size states receive the row count each page displays. `pagerState` is
 * shared between the tab row and the pager, so tapping a tab and swiping move the same page.
 * `pause` is set on lifecycle pause and cleared by a later swipe. Every `remember` below keeps its
 * value across recompositions, while plain values and the AtomicReference wrappers are rebuilt on
 * each pass.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun pagerDisplay(
    mainActivity: MainActivity,
    word: TextFieldValue,
    navController: NavHostController,
    sea: MutableState<Boolean>,
    pause: MutableState<Boolean>,
    AllBibleSize: MutableState<Int>,
    OldBibleSize: MutableState<Int>,
    NewBibleSize: MutableState<Int>,
    pagerState: PagerState
) {
    // Reads the stored font name once, when this composable first enters composition. Nothing here
    // writes `fontState`, so a font change elsewhere is only picked up when this composable is
    // composed afresh.
    val fontState = remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis)) }
    // Maps the stored font name to a bundled font resource. Any name not listed, including a
    // missing preference, falls back to gillsansmedium. The AtomicReference is recreated on every
    // pass but holds the same remembered state object, so helpers receive a stable font state.
    val fonterFamily = AtomicReference<MutableState<FontFamily>?>(remember {
        mutableStateOf(
            when (fontState.value) {
                "FlamaSemicondensed" -> { FontFamily(Font(R.font.flamasemicondensed)) }
                "OpenSans" -> { FontFamily(Font(R.font.opensans)) }
                "Euphemia" -> { FontFamily(Font(R.font.regular)) }
                "PlayfairDisplay" -> { FontFamily(Font(R.font.playfairdisplayregular)) }
                "Athelas" -> { FontFamily(Font(R.font.athelasregular)) }
                "AmericanTypewriter" -> { FontFamily(Font(R.font.americantypewriterregular)) }
                else -> { FontFamily(Font(R.font.gillsansmedium)) }
            }
        )
    })

    // Starts at -1. Pages 0 and 2 write their page number into it while composing; page 1 does
    // not.
    val index = remember {
        mutableStateOf(-1)
    }
    // Both view models are obtained from the activity's ViewModelProvider, so every recomposition,
    // and any other screen using `mainActivity`, gets the same instances.
    val viewModel = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity)[BibleViewModel::class.java])
    val verseViewModel = ViewModelProvider(mainActivity)[verse_viewModel::class.java]
    // Three titles, one per testament range. The list size sets the pager page count unless
    // APPTYPE is 2.
    val tabs = remember {
        mutableListOf("Bible", "Old Testament", "New Testament")
    }

    // Six theme colours handed unchanged to each result-row builder.
    val colosList = AtomicReference<List<Color>?>(
        listOf(
            one,
            two,
            three,
            four,
            five,
            six
        )
    )

    // A coroutine scope tied to this composable, needed because `animateScrollToPage` is a suspend
    // function. Scrolls still running are cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // Whole-Bible matches for the search text, e.g. "love" is queried as "%love%".
    // `observeAsState()` yields null until the LiveData first emits. The checks below use
    // `?.size`, so a null list never equals 0 and is treated as "not empty".
    val AllBooksContent = AtomicReference<List<verse>?>(
        verseViewModel.verseAllBook("%${word.text}%").observeAsState().value
    )
    // Book index chosen in each page's dropdown, starting at -1 before any choice. These are
    // hoisted above the pager, so they keep their value when a page leaves composition, while the
    // `selectedBook` state remembered inside a page does not.
    val BookIndex = AtomicReference<MutableState<Int>?>(remember {
        mutableStateOf(-1)
    })
    val OldBookIndex = AtomicReference<MutableState<Int>?>(remember {
        mutableStateOf(-1)
    })
    val NewBookIndex = AtomicReference<MutableState<Int>?>(remember {
        mutableStateOf(-1)
    })

    // New Testament matches for the same pattern, used by page 2 when its dropdown shows the "all
    // books" entry.
    val newTest = AtomicReference<List<verse>?>(
        verseViewModel.dipsplayNewtest("%${word.text}%").observeAsState().value
    )
    // Old Testament matches for the same pattern, used by page 1 when its dropdown shows the "all
    // books" entry.
    val AllOldBook = AtomicReference<List<verse>?>(
        verseViewModel.displayOldTestMent("%${word.text}%").observeAsState().value
    )
    // Book list fed to all three dropdowns, rebuilt from scratch on every recomposition.
    val temp: ArrayList<Book> = ArrayList()
    val context = LocalContext.current
    // Puts an "all books" placeholder with id -1 at position 0. Real books therefore sit one
    // position after their place in `readAllbylist`.
    temp.add(Book(-1, mainActivity.resources.getString(R.string.allbook), 0, 1))
    // Flag shared by five of the six row builders and by `onboardingLoader` at the end. A change
    // made by either side is seen by the other on the next recomposition.
    val LoadIssueHandler = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // Matches for the book in `BookIndex`; while the index is still -1, the query runs with -1.
    // Changing the index in the dropdown recomposes this line and observes a query for the new
    // book.
    val AllContentByBook = AtomicReference<List<verse>?>(
        verseViewModel.displayAllBooks(BookIndex.get()!!.value, "%${word.text}%").observeAsState().value
    )
    if (sea.value) {
        AllContentByBook.get()
    }
    // Per-book matches for page 1, keyed by `OldBookIndex`.
    val AllOldContentByBook = AtomicReference<List<verse>?>(
        verseViewModel.displayAllBooks(OldBookIndex.get()!!.value, "%${word.text}%").observeAsState().value
    )
    // Per-book matches for page 2, keyed by `NewBookIndex`.
    val AllNewContentByBook = AtomicReference<List<verse>?>(
        verseViewModel.displayAllBooks(NewBookIndex.get()!!.value, "%${word.text}%").observeAsState().value
    )
    // Clipboard of the current composition, handed to the row builders.
    val clipboardManager = LocalClipboardManager.current
    // Book list read from the Bible view model on each recomposition.
    val AllBooks = AtomicReference<List<Book>?>(viewModel.get()!!.readAllbylist)
    // The cast requires `readAllbylist` to be a non-null ArrayList. Null or any other list type
    // makes this line throw before anything is drawn.
    temp.addAll(AllBooks.get() as ArrayList<out Book>)
    // Flag that `alerttoast` is given on every pass. The row builders also receive it, so they can
    // change it from their rows.
    val toast: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    alerttoast(toast)
    // Stacks the optional tab row above the pager, centred horizontally.
    Column(
        Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The tab row is drawn only when APPTYPE is 1. For APPTYPE 2 the pager has a single page
        // and no tabs.
        if (utils.APPTYPE == 1) {
            // Three tabs of equal weight. Because the row aligns to the top, the selected tab, at
            // 55dp, ends 5dp short of the others at 60dp, which marks it.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Color.White),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {

                Column(
                    Modifier
                        .clickable {
                            // Tapping the first tab animates the pager to page 0; the tabs below
                            // do the same for pages 1 and 2.
                            scope.launch {
                                pagerState.animateScrollToPage(0)
                            }
                        }
                        .weight(1f)
                        .height(
                            if (pagerState.currentPage == 0) 55.dp
                            else 60.dp
                        )
                        .background(
                            color = Color(
                                android.graphics.Color.parseColor(
                                    if (utils.sharedHelper.getBoolean(
                                            mainActivity,
                                            utils.dark
                                        )
                                    ) "#b3b1b1"
                                    else
                                        utils.sharedHelper.getString(mainActivity, utils.theme))
                            )
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center

                ) {
                    // Label of the first tab. Its background above is a fixed grey in dark mode;
                    // otherwise it is the stored theme colour string, which `parseColor` must
                    // accept or it throws IllegalArgumentException.
                    Text(
                        text = mainActivity.getResources().getString(R.string.searchbible),
                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp
                    )
                }
                // Second tab, for page 1, built the same way as the first.
                Column(
                    Modifier
                        .clickable {
                            // Scrolls the shared pager to page 1.
                            scope.launch {
                                pagerState.animateScrollToPage(1)
                            }
                        }
                        .weight(1f)
                        .height(
                            if (pagerState.currentPage == 1) 55.dp
                            else 60.dp
                        )
                        .background(
                            color = Color(
                                android.graphics.Color.parseColor(
                                    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark))
                                        "#b3b1b1"
                                    else
                                        utils.sharedHelper.getString(mainActivity, utils.theme)
                                )
                            )
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                    // Label of the second tab, in white on the same background rule as the first.
                    Text(
                        text = mainActivity.getResources().getString(R.string.tabrow_oldtestament),
                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp
                    )
                }
                // Third tab, for page 2. Its background test uses `.not()` with the branches
                // swapped, which gives the same colour choice as the other two tabs.
                Column(
                    Modifier
                        .clickable {
                            // Scrolls the shared pager to page 2.
                            scope.launch {
                                pagerState.animateScrollToPage(2)
                            }
                        }
                        .weight(1f)
                        .height(
                            if (pagerState.currentPage == 2) 55.dp
                            else 60.dp
                        )
                        .background(color = Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper.getBoolean(mainActivity, utils.dark).not())
                                    utils.sharedHelper.getString(mainActivity, utils.theme)
                                else "#b3b1b1"
                            )
                        )),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center) {

                    // Label of the third tab.
                    Text(
                        text = mainActivity.getResources().getString(R.string.tabrow_newtestament),
                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp
                    )
                }


            }
        }

        // One page when APPTYPE is 2, otherwise three. Only the pages currently composed by the
        // pager run their branch below, so only those write their size state.
        HorizontalPager(
            count = if (utils.APPTYPE == 2) 1 else tabs.size,
            state = pagerState
        ) { page ->
            when (page) {
                // Whole Bible search
                0 -> {
                    // Writes state during composition, which schedules a further recomposition
                    // whenever the value changes.
                    index.value = page
                    // Page 0: dropdown on top, then either the whole-Bible list, the per-book list
                    // or a "no data" message.
                    Box {
                        Column(
                            Modifier
                                .fillMaxSize()
                                .background(
                                    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black
                                    else Color.White
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // `expanded` and `selectedBook` are remembered inside the page, so
                            // they reset to closed and "all books" once the pager drops this page
                            // from composition.
                            val expanded = remember {
                                mutableStateOf(false)
                            }
                            // The chosen book's title. It is compared with the "all books" string
                            // to decide which query result to show.
                            val selectedBook = AtomicReference<MutableState<String>?>(remember {
                                mutableStateOf(mainActivity.resources.getString(R.string.allbook))
                            })
                            // Holds the dropdown so it takes only its own width, centred in the
                            // page.
                            Column(
                                Modifier.wrapContentWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The open state goes to one helper. The menu content is built by
                                // another helper invoked with this box's scope as receiver, and is
                                // given the book list and the page's index state, which it can set
                                // to trigger the per-book query.
                                ExposedDropdownMenuBox(
                                    expanded = expanded.value,
                                    onExpandedChange = PagerPagerDisplayClosure1x2x1x1x1x1x1(expanded),
                                    content = { PagerPagerDisplayClosure1x2x1x1x1x2(
                                        mainActivity,
                                        expanded,
                                        selectedBook,
                                        fonterFamily,
                                        AllBooks,
                                        temp,
                                        BookIndex
                                    )(this) }
                                )
                            }
                            // Traced for "love": with "all books" selected and 12 whole-Bible
                            // hits, the first branch lists 12 rows and sets the size to 12. With a
                            // book selected and 3 hits for it, the first test fails on the title
                            // and the second on the sizes, so the third lists 3 rows. If either
                            // list reports 0 hits, or the text is empty, the second branch shows
                            // "no data" instead.
                            if (sea.value) {
                                if (selectedBook.get()!!.value == mainActivity.resources.getString(R.string.allbook)
                                    && word.text != ""
                                    && AllBooksContent.get()?.size != 0
                                ) {
                                    // Whole-Bible result list. Its row content comes from the
                                    // helper, which receives the data, styling, navigation and the
                                    // shared flags.
                                    LazyColumn(
                                        content = PagerPagerDisplayClosure1x2x1x1x2(
                                            AllBooksContent,
                                            colosList,
                                            fonterFamily,
                                            mainActivity,
                                            viewModel,
                                            word,
                                            clipboardManager,
                                            toast,
                                            LoadIssueHandler,
                                            navController,
                                            context
                                        )
                                    )
                                    // The size is written only after the first emission, because
                                    // before that the list is null.
                                    if (AllBooksContent.get() != null) {
                                        AllBibleSize.value = AllBooksContent.get()!!.size
                                    }
                                } else if (AllBooksContent.get()?.size == 0
                                    || AllContentByBook.get()?.size == 0
                                    || word.text == ""
                                ) {
                                    // "No data" view, reached when either list has 0 hits or the
                                    // search text is empty.
                                    Box {
                                        Column(
                                            Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                fontSize = utils.default_fontSize.nonScaledSp,
                                                fontFamily = fonterFamily.get()!!.value
                                            )
                                        }
                                    }
                                    // Resets the count to 0 only once the whole-Bible query has
                                    // emitted.
                                    if (AllBooksContent.get() != null) {
                                        AllBibleSize.value = 0
                                    }
                                } else if (word.text != "" && AllContentByBook.get()?.size != 0) {
                                    // Per-book result list, reached only when a book other than
                                    // "all books" is selected.
                                    Box {
                                        LazyColumn(
                                            content = PagerPagerDisplayClosure1x2x1x1x4x1(
                                                AllContentByBook,
                                                colosList,
                                                fonterFamily,
                                                mainActivity,
                                                viewModel,
                                                word,
                                                clipboardManager,
                                                toast,
                                                LoadIssueHandler,
                                                navController,
                                                context
                                            )
                                        )
                                        // Records the per-book hit count as this page's size.
                                        if (AllContentByBook.get() != null) {
                                            AllBibleSize.value = AllContentByBook.get()!!.size
                                        }
                                    }
                                }
                            } else {
                                // Shown whenever `sea` is false, whatever the query results hold.
                                Box {
                                    Column(
                                        Modifier.fillMaxSize(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = mainActivity.resources.getString(R.string.label_No_data_found),
                                            fontSize = utils.default_fontSize.nonScaledSp,
                                            fontFamily = fonterFamily.get()!!.value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Old Testament search
                1 -> {
                    // Page 1: same layout and branch order as page 0, using the Old Testament
                    // results and `OldBookIndex`.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(
                                if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black
                                else Color.White
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Open state of this page's dropdown, reset whenever the page leaves
                        // composition.
                        val expanded = remember {
                            mutableStateOf(false)
                        }
                        // Title chosen in this page's dropdown, starting at "all books".
                        val selectedBook = AtomicReference<MutableState<String>?>(remember {
                            mutableStateOf(mainActivity.resources.getString(R.string.allbook))
                        })
                        Column(
                            Modifier.wrapContentWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Same dropdown wiring as page 0, but it writes `OldBookIndex`.
                            ExposedDropdownMenuBox(
                                expanded = expanded.value,
                                onExpandedChange = PagerPagerDisplayClosure1x2x2x1x1x1(expanded),
                                content = { PagerPagerDisplayClosure1x2x2x1x2(
                                    mainActivity,
                                    expanded,
                                    selectedBook,
                                    fonterFamily,
                                    AllBooks,
                                    temp,
                                    OldBookIndex
                                )(this) }
                            )
                        }
                        // Same three-way choice as page 0, made on `AllOldBook` and
                        // `AllOldContentByBook`.
                        if (sea.value) {
                            if (selectedBook.get()!!.value == mainActivity.resources.getString(R.string.allbook)
                                && word.text != ""
                                && AllOldBook.get()?.size != 0
                            ) {
                                // Old Testament list for the "all books" entry.
                                Box {
                                    LazyColumn(
                                        content = PagerPagerDisplayClosure1x2x2x2x1(
                                            AllOldBook,
                                            colosList,
                                            fonterFamily,
                                            mainActivity,
                                            viewModel,
                                            word,
                                            clipboardManager,
                                            toast,
                                            LoadIssueHandler,
                                            navController,
                                            context
                                        )
                                    )
                                    // Stores the range-wide hit count once the data has arrived.
                                    if (AllOldBook.get() != null) {
                                        OldBibleSize.value = AllOldBook.get()!!.size
                                    }
                                }
                            } else if (AllOldBook.get()?.size == 0
                                || AllOldContentByBook.get()?.size == 0
                                || word.text == ""
                            ) {
                                // "No data" view for an empty result or empty search text.
                                Box {
                                    Column(
                                        Modifier.fillMaxSize(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = mainActivity.resources.getString(R.string.label_No_data_found),
                                            fontSize = utils.default_fontSize.nonScaledSp,
                                            fontFamily = fonterFamily.get()!!.value
                                        )
                                    }
                                }
                                // Here the reset to 0 waits on the per-book result being non-null,
                                // not the range-wide one.
                                if (AllOldContentByBook.get() != null) {
                                    OldBibleSize.value = 0
                                }
                            } else if (word.text != "" && AllOldContentByBook.get()?.size != 0) {
                                // Per-book Old Testament list.
                                Box {
                                    LazyColumn(
                                        content = PagerPagerDisplayClosure1x2x2x4x1(
                                            AllOldContentByBook,
                                            colosList,
                                            fonterFamily,
                                            mainActivity,
                                            viewModel,
                                            word,
                                            clipboardManager,
                                            toast,
                                            LoadIssueHandler,
                                            navController,
                                            context
                                        )
                                    )
                                    // Stores the per-book hit count.
                                    if (AllOldContentByBook.get() != null) {
                                        OldBibleSize.value = AllOldContentByBook.get()!!.size
                                    }
                                }
                            }
                        } else {
                            // Shown when `sea` is false.
                            Box {
                                Column(
                                    Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = mainActivity.resources.getString(R.string.label_No_data_found),
                                        fontSize = utils.default_fontSize.nonScaledSp,
                                        fontFamily = fonterFamily.get()!!.value
                                    )
                                }
                            }
                        }
                    }
                }
                // New Testament search
                2 -> {
                    // Replaces the entry at position 39 of the freshly built book list with a
                    // second "all books" placeholder before this page's dropdown is built. The
                    // list must hold at least 40 entries here or this throws
                    // IndexOutOfBoundsException.
                    temp[39] = Book(-1, mainActivity.resources.getString(R.string.allbook), 0, 1)
                    // Records page 2 in `index`, as page 0 does for itself.
                    index.value = page
                    // Page 2: same layout and branch order as the other pages, using the New
                    // Testament results and `NewBookIndex`.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(
                                if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black
                                else Color.White
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Open state of this page's dropdown.
                        val expanded = remember {
                            mutableStateOf(false)
                        }
                        // Title chosen in this page's dropdown, starting at "all books".
                        val selectedBook = AtomicReference<MutableState<String>?>(remember {
                            mutableStateOf(mainActivity.resources.getString(R.string.allbook))
                        })
                        Column(
                            Modifier.wrapContentWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Same dropdown wiring as the other pages, but it writes
                            // `NewBookIndex` and sees the list with the extra placeholder.
                            ExposedDropdownMenuBox(
                                expanded = expanded.value,
                                onExpandedChange = PagerPagerDisplayClosure1x2x3x1x1x1(expanded),
                                content = { PagerPagerDisplayClosure1x2x3x1x2(
                                    mainActivity,
                                    expanded,
                                    selectedBook,
                                    fonterFamily,
                                    AllBooks,
                                    temp,
                                    NewBookIndex
                                )(this) }
                            )
                        }
                        // Same three-way choice, made on `newTest` and `AllNewContentByBook`.
                        if (sea.value) {
                            if (selectedBook.get()!!.value == mainActivity.resources.getString(R.string.allbook)
                                && word.text != ""
                                && newTest.get()?.size != 0
                            ) {
                                // New Testament list for the "all books" entry.
                                Box {
                                    LazyColumn(
                                        content = PagerPagerDisplayClosure1x2x3x2x1(
                                            newTest,
                                            colosList,
                                            fonterFamily,
                                            mainActivity,
                                            viewModel,
                                            word,
                                            clipboardManager,
                                            toast,
                                            LoadIssueHandler,
                                            navController,
                                            context
                                        )
                                    )
                                }
                                // Stores the New Testament hit count once `newTest` has emitted.
                                if (newTest.get() != null) {
                                    NewBibleSize.value = newTest.get()!!.size
                                }
                            } else if (newTest.get()?.size == 0
                                || AllNewContentByBook.get()?.size == 0
                                || word.text == ""
                            ) {
                                // "No data" view for an empty result or empty search text.
                                Box {
                                    Column(
                                        Modifier.fillMaxSize(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = mainActivity.resources.getString(R.string.label_No_data_found),
                                            fontSize = utils.default_fontSize.nonScaledSp,
                                            fontFamily = fonterFamily.get()!!.value
                                        )
                                    }
                                }
                                // The reset to 0 waits on the per-book result, as on page 1.
                                if (AllNewContentByBook.get() != null) {
                                    NewBibleSize.value = 0
                                }
                            } else if (word.text != "" && AllNewContentByBook.get()?.size != 0) {
                                // Per-book New Testament list. This builder takes no
                                // LoadIssueHandler, unlike the other five.
                                Box {
                                    LazyColumn(
                                        content = PagerPagerDisplayClosure1x2x3x4x1(
                                            AllNewContentByBook,
                                            colosList,
                                            fonterFamily,
                                            mainActivity,
                                            viewModel,
                                            word,
                                            clipboardManager,
                                            toast,
                                            navController,
                                            context
                                        )
                                    )
                                }
                                // Stores the per-book hit count as page 2's size.
                                if (AllNewContentByBook.get() != null) {
                                    NewBibleSize.value = AllNewContentByBook.get()!!.size
                                }
                            }
                        } else {
                            // Shown when `sea` is false.
                            Box {
                                Column(
                                    Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = mainActivity.resources.getString(R.string.label_No_data_found),
                                        fontSize = utils.default_fontSize.nonScaledSp,
                                        fontFamily = fonterFamily.get()!!.value
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    // Watches the host lifecycle and raises `pause` when the screen is paused. Other events are
    // ignored here.
    ComposableLifecycle { source, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            pause.value = true
        }
    }
    // Reading `isScrollInProgress` during composition makes a swipe recompose this line, so the
    // first swipe after a pause clears the flag.
    if (pause.value && pagerState.isScrollInProgress) {
        pause.value = false
    }

    // Composed after the pager on every pass, with the same flag the row builders receive, so a
    // change from a row reaches the loader on the next recomposition.
    onboardingLoader(
        LoadIssueHandler.get()!!,
        mainActivity
    )


}
