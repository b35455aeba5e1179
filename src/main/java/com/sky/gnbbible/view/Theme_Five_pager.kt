/*
 * Renders the search-results pane of a pager page. It has a three-way tab strip (whole Bible, Old
 * Testament, New Testament), recent-search chips when the search text is blank, and verse lists
 * matching the current search text. On each recomposition it observes LiveData queries from
 * activity-scoped view models, keyed by word.text and by each tab's book index, and wraps every
 * current value in an AtomicReference so the row and click builders all read the same holder. The
 * top-level tabIndex picks the branch, and book index -1 (whole Bible, Old Testament) or 38 (New
 * Testament) means no single book is chosen. While drawing, the number of rows shown is written
 * back into the matching size state. A lifecycle pause raises the pause flag, and a pager scroll
 * clears it.
 */
package com.sky.gnbbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.five
import com.sky.malayalambible.ui.theme.four
import com.sky.malayalambible.ui.theme.one
import com.sky.malayalambible.ui.theme.six
import com.sky.malayalambible.ui.theme.three
import com.sky.malayalambible.ui.theme.two
import com.sky.malayalambible.view.loader
import com.sky.malayalambible.view.onboardingLoader
import com.sky.malayalambible.view.recendSearchview
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Selected tab, kept as top-level snapshot state so it outlives any one call of theme_Five_pager
 * and every reader recomposes when a tab card writes it. 0 shows whole-Bible results, 1 Old
 * Testament and 2 New Testament; any other value leaves the results area empty.
 */
var tabIndex by mutableStateOf(0)

/**
 * Caller-owned states carry data in and out. sea must be true for any result list to show, and the
 * three index states pick a single book or the tab's sentinel. The three size states receive the
 * number of rows currently displayed. pause is raised on ON_PAUSE and cleared once pagerState
 * reports a scroll.
 */
@Composable
fun theme_Five_pager(
    mainActivity: MainActivity,
    navController: NavHostController,
    sea: MutableState<Boolean>,
    pause: MutableState<Boolean>,
    AllBibleSize: MutableState<Int>,
    OldBibleSize: MutableState<Int>,
    NewBibleSize: MutableState<Int>,
    pagerState: PagerState,
    expanded: MutableState<Boolean>,
    BookIndex: MutableState<Int>,
    OldBookIndex: MutableState<Int>,
    NewBookIndex: MutableState<Int>,
    fonterFamily: FontFamily,
    focusManager: FocusManager
) {
    val fontState= remember{ mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis)) }
    // ViewModelProvider keyed on the activity returns the same BibleViewModel instance on every
    // recomposition, so its LiveData outlives recomposition and is shared with anything else that
    // asks this activity for it.
    val bibleViewModel = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity).get(BibleViewModel::class.java))
    // Same activity scope for the verse queries. Each query call below returns LiveData that
    // observeAsState subscribes to, so a later emission recomposes this function with the new
    // list.
    val verseviewModel: verse_viewModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)

    var tableListLaunguage = remember { mutableListOf("Bible", "Old Testament", "New Testament") }

    // The six theme colours handed to every row builder, held in one reference so each builder
    // gets the same list.
    val colorsList = AtomicReference<List<Color>?>(listOf(
        one, two, three, four, five, six
    ))
    // Scope tied to this composition and given to the recent-search click handler, so coroutines
    // launched there are cancelled when the pane leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Verses matching the search across all books, with the search text wrapped in percent signs
    // on both sides before the query. Until the LiveData first emits the value is null, which the
    // size checks below treat as different from 0.
    val AllbooksList = AtomicReference<List<verse>?>(verseviewModel.verseAllBook("%${word.text}%").observeAsState().value)

    // New Testament matches for the same wrapped search text, read only by tab 2.
    val NewBooksList = AtomicReference<List<verse>?>(verseviewModel.dipsplayNewtest("%${word.text}%").observeAsState().value)

    // Old Testament matches for the same wrapped search text, read only by tab 1.
    val oldBooksList = AtomicReference<List<verse>?>(verseviewModel.displayOldTestMent("%${word.text}%").observeAsState().value)
    // Rebuilt from nothing on each recomposition, so any edit to it lasts only for the current
    // pass.
    val displayBooks = ArrayList<Book>()
    val context = LocalContext.current

    // Slot 0 is always this "all books" placeholder with id -1, added before any loaded book.
    displayBooks.add(Book(-1, mainActivity.resources.getString(R.string.allbook), 0, 1))
    // Remembered flag, initially false, passed to the row builders and finally to
    // onboardingLoader. They share one state across recompositions even though the AtomicReference
    // around it is new each time.
    val showToast = AtomicReference<MutableState<Boolean>?>(remember{ mutableStateOf(false) })
    // Matches limited to the book chosen by BookIndex, used only when BookIndex is not -1. A new
    // index changes the query arguments, and that recomposition observes the LiveData returned for
    // them.
    val mySelctedAllList = AtomicReference<List<verse>?>(verseviewModel.displayAllBooks(
        BookIndex.value,
        "%${word.text}%"
    ).observeAsState().value)
    // Same query keyed by OldBookIndex, for the Old Testament tab.
    val mySelctedOldList = AtomicReference<List<verse>?>(verseviewModel.displayAllBooks(
        OldBookIndex.value,
        "%${word.text}%"
    ).observeAsState().value)
    // Same query keyed by NewBookIndex, for the New Testament tab, where 38 rather than -1 means
    // no book chosen.
    val mySelcteNewList = AtomicReference<List<verse>?>(verseviewModel.displayAllBooks(
        NewBookIndex.value,
        "%${word.text}%"
    ).observeAsState().value)
    // Passed to every row builder so rows can reach the system clipboard.
    val clipboardManager = LocalClipboardManager.current

    if (sea.value) {
        mySelctedAllList.get()
    }

    // Whole book list. It is null until readAllData first emits, and it gates the entire results
    // area below.
    val allBooks = bibleViewModel.get()!!.readAllData.observeAsState().value

    // Books are appended only once a non-empty list has arrived; before that displayBooks holds
    // only the placeholder.
    if (!allBooks.isNullOrEmpty()) {

        // The cast needs the emitted list to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        val booksList = allBooks as ArrayList<out Book>

        // With N loaded books displayBooks has N + 1 entries, and the first loaded book sits at
        // index 1.
        displayBooks.addAll(booksList)
    }
    // Remembered flag handed to alerttoast and to every row builder, so all of them observe and
    // write one state.
    val state= remember { mutableStateOf(false) }
    alerttoast(state)
    val shared=utils.sharedHelper
    // Outer column whose background follows the dark preference: #454545 when dark is on, #f6f6f6
    // otherwise. This pair is reused throughout, with text colours swapped so text contrasts with
    // it.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(if(shared.getBoolean(mainActivity,utils.dark)){
                Color(android.graphics.Color.parseColor("#454545"))
            }else{
                Color(android.graphics.Color.parseColor("#f6f6f6"))
            }),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The tab strip is drawn only when APPTYPE equals 1. Otherwise tabIndex keeps whatever
        // value it last had, and the results area still switches on it.
        if (utils.APPTYPE==1) {
            // Three equal-weight cells 60 dp high, one per tab, each wrapping a bordered card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                        Color(android.graphics.Color.parseColor("#454545"))
                    }else{
                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                    }),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
                    .clickable {
                        // Choosing the whole-Bible tab resets the other two tabs' choices to their
                        // sentinels (OldBookIndex -1, NewBookIndex 38) while BookIndex keeps its
                        // current book.
                        tabIndex = 0
                        OldBookIndex.value = -1
                        NewBookIndex.value = 38
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // The selected card is filled with the theme colour string read from
                    // preferences through parseColor, which throws IllegalArgumentException for a
                    // string it cannot parse. Unselected cards stay white, and the label flips
                    // between white and black to match.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(alignment = Alignment.CenterHorizontally),
                        border = BorderStroke(1.dp, Color.Black),
                        backgroundColor = if (tabIndex == 0) {
                            Color(
                                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
                            )

                        } else {
                            Color.White
                        }
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = mainActivity.resources.getString(R.string.searchbible),
                                modifier = Modifier.align(Alignment.Center),
                                color = if (tabIndex == 0) Color.White else Color.Black,
                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                Column(modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
                    .clickable {
                        // Choosing the Old Testament tab resets BookIndex to -1 and NewBookIndex
                        // to 38, keeping OldBookIndex.
                        tabIndex = 1
                        BookIndex.value = -1
                        NewBookIndex.value = 38
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    Card(
                        modifier = Modifier
                            .fillMaxSize(),
                        border = BorderStroke(1.dp, Color.Black),
                        backgroundColor = if (tabIndex == 1) {
                            Color(
                                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
                            )

                        } else {
                            Color.White
                        },
                    ) {

                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_oldtestament),
                            color = if (tabIndex == 1) Color.White else Color.Black,
                            fontSize = getNonScaledSp(utils.fontsizefortoppar),
                            modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                Column(modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
                    .clickable {
                        // Choosing the New Testament tab resets OldBookIndex and BookIndex to -1,
                        // keeping NewBookIndex.
                        tabIndex = 2
                        OldBookIndex.value = -1
                        BookIndex.value = -1
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    Card(
                        modifier = Modifier
                            .fillMaxSize(),
                        border = BorderStroke(1.dp, Color.Black),
                        backgroundColor = if (tabIndex == 2) {
                            Color(
                                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
                            )

                        } else {
                            Color.White
                        },
                    ) {

                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_newtestament),
                            color = if (tabIndex == 2) Color.White else Color.Black,
                            fontSize = getNonScaledSp(utils.fontsizefortoppar),
                            modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

        }

        // Three exclusive states. Blank search text with at least one recent search shows the
        // chips, and an empty or null recent list shows the prompt whatever was typed. Only
        // non-empty text together with a non-empty recent list reaches the results. For example,
        // text "love" with no recent searches still shows the prompt.
        if (word.text.isEmpty() && !recendSearchview.isNullOrEmpty()) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(start = 5.dp, end = 5.dp),
                horizontalAlignment = Alignment.Start) {

                // Underlined green heading, sized 24 non-scaled sp when isTabDevice is true and 18
                // otherwise.
                Text(
                    text = mainActivity.getString(R.string.Recend_Search),
                    modifier = Modifier.padding(start = 5.dp),
                    color = Color(android.graphics.Color.parseColor("#3d7832")),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(24) else getNonScaledSp(18),
                    textDecoration =
                    TextDecoration.Underline
                )
                // Reversed copy, so the most recently appended search comes first; a recent list
                // [a, b, c] renders as c, b, a.
                val revlist = AtomicReference<List<String>?>(recendSearchview.reversed())
                FlowLayout {
                    // reversed() always returns a list, so the !! on revlist cannot fail here.
                    for (i in 0 until revlist.get()!!.size) {
                        // Each chip's click handler receives the chip's index i in the reversed
                        // list, plus the focus manager, scope, all three result holders and size
                        // states, pause and sea. Its content builder receives the same list and
                        // index to render the chip.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable(
                                    onClick = ThemeFivePagerThemeFivePagerClosure1x2x1x1(
                                        coroutineScope, focusManager, revlist, i, mainActivity,
                                        AllbooksList, AllBibleSize, oldBooksList, OldBibleSize,
                                        NewBooksList, NewBibleSize, pause, sea
                                    )
                                ),
                            shape = RoundedCornerShape(10.dp),
                            elevation = 10.dp,
                            content = { ThemeFivePagerThemeFivePagerClosure1x2x1x2(revlist, i, mainActivity)() }
                        )
                    }
                }
            }
        } else if (recendSearchview.isNullOrEmpty()) {
            // Centered prompt asking for a search, with its text colour the inverse of the
            // background pair.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = mainActivity.resources.getString(R.string.label_Search_to_get_result),
                    color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                    }else{
                        Color(android.graphics.Color.parseColor("#454545"))
                    },
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily
                )
            }
        } else {
            // A Box, so the loader overlay drawn after the tab content sits on top of it.
            Box(modifier = Modifier.fillMaxSize()) {
                // Nothing is drawn for any tab until the book list has loaded.
                if (!allBooks.isNullOrEmpty()) {
                    // Each branch writes only its own size state, so the sizes of tabs not shown
                    // keep their last values.
                    when (tabIndex) {
                        0 -> {
                            Box {
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                            Color(android.graphics.Color.parseColor("#454545"))
                                        }else{
                                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                                        }),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // With sea false, the tab shows "no data found" and leaves its
                                    // size state untouched.
                                    if (sea.value) {
                                        // Whole-Bible matches when no single book is chosen.
                                        // Because null?.size is null and null != 0 is true, a list
                                        // still loading also passes and renders as empty until it
                                        // arrives. Example: text "grace", 12 rows in AllbooksList
                                        // and BookIndex -1 render 12 rows and set AllBibleSize to
                                        // 12.
                                        if (word.text != "" && AllbooksList.get()?.size != 0 && BookIndex.value == -1) {
                                            LazyColumn {
                                                // The guard keeps items() from reading a null list
                                                // while loading.
                                                if (AllbooksList.get() != null) {
                                                    items(
                                                        AllbooksList.get()!!.size,
                                                        itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1(
                                                            colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                            AllbooksList, clipboardManager, state, showToast,
                                                            navController, context
                                                        )(this, it) }
                                                    )
                                                }
                                            }
                                            // Publishes the displayed count to the caller-owned
                                            // state. It is written during composition, so readers
                                            // of that state see it on their next read.
                                            if (AllbooksList.get() != null) {
                                                AllBibleSize.value = AllbooksList.get()!!.size
                                            }
                                        } else if (AllbooksList.get()?.size != 0 && mySelctedAllList.get()?.size != 0 && word.text != "") {
                                            // Book-restricted results. Both the general and the
                                            // book-specific list must be non-empty (or still
                                            // null), and a book must be chosen. Example: BookIndex
                                            // 5 with 3 matching verses renders 3 rows and sets
                                            // AllBibleSize to 3.
                                            if (word.text != "" && mySelctedAllList.get()?.size != 0 && BookIndex.value != -1) {
                                                Box {
                                                    LazyColumn {
                                                        if (mySelctedAllList.get() != null) {
                                                            items(
                                                                mySelctedAllList.get()!!.size,
                                                                itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1(
                                                                    colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                                    mySelctedAllList, clipboardManager, state, showToast,
                                                                    navController, context
                                                                )(this, it) }
                                                            )
                                                        }
                                                    }
                                                    if (mySelctedAllList.get() != null) {
                                                        AllBibleSize.value = mySelctedAllList.get()!!.size
                                                    }
                                                }
                                            }
                                        } else {
                                            // Reached when a loaded list is empty or the text is
                                            // blank. It shows "no data found" and resets the count
                                            // to 0 once AllbooksList has loaded.
                                            Box {
                                                Column(
                                                    modifier = Modifier.fillMaxSize(),
                                                    verticalArrangement = Arrangement.Center,
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    Text(
                                                        text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                        color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                        }else{
                                                            Color(android.graphics.Color.parseColor("#454545"))
                                                        },
                                                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                        fontWeight = FontWeight.Bold,
                                                        fontFamily = fonterFamily
                                                    )
                                                }
                                            }
                                            if (AllbooksList.get() != null) {
                                                AllBibleSize.value = 0
                                            }
                                        }
                                    } else {
                                        Box {
                                            Column(
                                                modifier = Modifier.fillMaxSize(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Text(
                                                    text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                    color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                    }else{
                                                        Color(android.graphics.Color.parseColor("#454545"))
                                                    },
                                                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = fonterFamily
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Old Testament tab, with the same decision tree as tab 0, driven by
                        // oldBooksList, mySelctedOldList and OldBookIndex, where -1 means no book.
                        1 -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                        Color(android.graphics.Color.parseColor("#454545"))
                                    }else{
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                    }),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (sea.value) {
                                    // Whole Old Testament matches shown while OldBookIndex is -1;
                                    // a null list passes the size check here just as in tab 0.
                                    if (word.text != "" && oldBooksList.get()?.size != 0 && OldBookIndex.value == -1) {
                                        Box {
                                            LazyColumn {
                                                if (oldBooksList.get() != null) {
                                                    items(
                                                        oldBooksList.get()!!.size,
                                                        itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1(
                                                            colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                            oldBooksList, clipboardManager, state, showToast,
                                                            navController, context
                                                        )(this, it) }
                                                    )
                                                }
                                            }
                                            // OldBibleSize follows the number of rows just listed.
                                            if (oldBooksList.get() != null) {
                                                OldBibleSize.value = oldBooksList.get()!!.size
                                            }
                                        }
                                    } else if (oldBooksList.get()?.size != 0 && mySelctedOldList.get()?.size != 0 && word.text != "") {
                                        // OldBookIndex names one Old Testament book, and its
                                        // matches fill the list and OldBibleSize.
                                        if (word.text != "" && mySelctedOldList.get()?.size != 0 && OldBookIndex.value != -1) {
                                            Box {
                                                LazyColumn {
                                                    if (mySelctedOldList.get() != null) {
                                                        items(
                                                            mySelctedOldList.get()!!.size,
                                                            itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1(
                                                                colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                                mySelctedOldList, clipboardManager, state, showToast,
                                                                navController, context
                                                            )(this, it) }
                                                        )
                                                    }
                                                }
                                                if (mySelctedOldList.get() != null) {
                                                    OldBibleSize.value = mySelctedOldList.get()!!.size
                                                }
                                            }
                                        }
                                    } else {
                                        println("sizeofvalueone ${oldBooksList.get()?.size} ${mySelctedOldList.get()?.size} ${OldBookIndex.value} ${word.text}")
                                        Box {
                                            Column(
                                                modifier = Modifier.fillMaxSize(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Text(
                                                    text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                    color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                    }else{
                                                        Color(android.graphics.Color.parseColor("#454545"))
                                                    },
                                                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = fonterFamily
                                                )
                                            }
                                        }
                                        // Here the reset to 0 is guarded by the book-specific list
                                        // having loaded, unlike tab 0, which checks the general
                                        // list.
                                        if (mySelctedOldList.get() != null) {
                                            OldBibleSize.value = 0
                                        }
                                    }
                                } else {
                                    Box {
                                        Column(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                    Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                }else{
                                                    Color(android.graphics.Color.parseColor("#454545"))
                                                },
                                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = fonterFamily
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // New Testament tab, with the same tree as tab 0, except that the no-book
                        // value for NewBookIndex is 38.
                        2 -> {
                            // Overwrites slot 39 with another "all books" entry. displayBooks must
                            // then hold at least 40 entries (at least 39 loaded books besides slot
                            // 0), or IndexOutOfBoundsException is thrown. The list is rebuilt on
                            // every recomposition, so the overwrite does not carry over.
                            displayBooks[39] = Book(-1, mainActivity.resources.getString(R.string.allbook), 0, 1)
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                        Color(android.graphics.Color.parseColor("#454545"))
                                    }else{
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                    }),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (sea.value) {
                                    // Whole New Testament matches need NewBookIndex at 38, not -1;
                                    // a value of -1 routes into the single-book branch instead.
                                    // Example: NewBookIndex 38 with 20 matches renders 20 rows and
                                    // sets NewBibleSize to 20.
                                    if (word.text != "" && NewBooksList.get()?.size != 0 && NewBookIndex.value == 38) {
                                        Box {
                                            LazyColumn {
                                                if (NewBooksList.get() != null) {
                                                    items(
                                                        NewBooksList.get()!!.size,
                                                        itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1(
                                                            colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                            NewBooksList, clipboardManager, state, showToast,
                                                            navController, context
                                                        )(this, it) }
                                                    )
                                                }
                                            }
                                        }
                                        if (NewBooksList.get() != null) {
                                            NewBibleSize.value = NewBooksList.get()!!.size
                                        }
                                    } else if (NewBooksList.get()?.size != 0 && mySelcteNewList.get()?.size != 0 && word.text != "") {
                                        // Any NewBookIndex other than 38 counts as a chosen book,
                                        // and its matches fill the list and NewBibleSize.
                                        if (word.text != "" && mySelcteNewList.get()?.size != 0 && NewBookIndex.value != 38) {
                                            Box {
                                                LazyColumn {
                                                    if (mySelcteNewList.get() != null) {
                                                        items(
                                                            mySelcteNewList.get()!!.size,
                                                            itemContent = { ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1(
                                                                colorsList, mainActivity, fonterFamily, bibleViewModel,
                                                                mySelcteNewList, clipboardManager, state,
                                                                navController, context
                                                            )(this, it) }
                                                        )
                                                    }
                                                }
                                            }
                                            if (mySelcteNewList.get() != null) {
                                                NewBibleSize.value = mySelcteNewList.get()!!.size
                                            }
                                        }
                                    } else {
                                        Box {
                                            Column(
                                                modifier = Modifier.fillMaxSize(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Text(
                                                    text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                    color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                    }else{
                                                        Color(android.graphics.Color.parseColor("#454545"))
                                                    },
                                                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = fonterFamily
                                                )
                                            }
                                        }
                                        // The count reset is guarded by the book-specific list
                                        // having loaded.
                                        if (mySelcteNewList.get() != null) {
                                            NewBibleSize.value = 0
                                        }
                                    }
                                } else {
                                    Box {
                                        Column(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = mainActivity.resources.getString(R.string.label_No_data_found),
                                                color = if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                                    Color(android.graphics.Color.parseColor("#f6f6f6"))
                                                }else{
                                                    Color(android.graphics.Color.parseColor("#454545"))
                                                },
                                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = fonterFamily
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
                // While loader is true, a spinner covers the whole results area with the theme
                // background. The flag is read from outside this function, so whatever sets it
                // decides when the results show again.
                if(loader.value){
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)){
                                Color(android.graphics.Color.parseColor("#454545"))
                            }else{
                                Color(android.graphics.Color.parseColor("#f6f6f6"))
                            }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

    if (loader.value) {
        Handler(Looper.getMainLooper()).postDelayed({
        }, 800)

    }

    // Registers a lifecycle observer that acts only on ON_PAUSE, raising pause; every other event
    // is ignored.
    ComposableLifecycle { source, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            pause.value = true
        }
    }
    // Clears pause once the pager reports a scroll in progress after a pause. This is checked only
    // during recomposition, so it takes effect only when something recomposes during the scroll.
    if (pause.value && pagerState.isScrollInProgress) {
        pause.value = false
    }
   // Runs last with the remembered showToast state; the !! holds because the holder was filled
   // from remember above.
   onboardingLoader( showToast.get()!!,mainActivity )
}
