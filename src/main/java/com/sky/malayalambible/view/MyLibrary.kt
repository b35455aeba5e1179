/*
 * Builds a "My Library" screen in Compose. A top bar, a scrolling tab row and a horizontal pager
 * sit inside a bottom-sheet layout. Pages 0–2 list bookmarks, highlights and notes from
 * activity-scoped view models; pages 3–6 show liked content only while the network flag is true;
 * page 7 lists audio files from a Downloads subfolder and plays them through a shared ExoPlayer
 * shown in the sheet. Remembered MutableStates, many wrapped in AtomicReference, are handed to
 * list and dialog closures: booknum, chapternum and versenum carry the picked item from the lists
 * into the delete dialogs, which read the same state objects. Back press first deals with a
 * visible sheet, then falls back to the back-arrow action.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.image.Imagek
import com.sky.malayalambible.view.image.Textquotes
import com.sky.malayalambible.view.image.Video
import com.sky.malayalambible.view.image.wallpaper
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@Composable
fun deleteBookmark(bookmark_alertState: MutableState<Boolean>,booknum: MutableState<Int>,chapternum:  MutableState<Int>,versenum:  MutableState<Int>, mainActivity: MainActivity, fonterFamily: MutableState<FontFamily>) {
    // The activity serves as the Context for every shared-preferences read below.
    val context: Context = mainActivity
    // Black when the dark preference is set; otherwise the saved theme string, or a fallback when
    // none is saved. APPTYPE 1 with APPTHEME 5 gives "#043153", APPTYPE 1 with any other theme
    // gives "#3e54af", and any other APPTYPE gives "#009000". The result is a packed ARGB int.
    val titletextcolor = if(utils.sharedHelper.getBoolean(context,utils.dark)){
        android.graphics.Color.parseColor("#000000")
    }else {
        var themes=utils.sharedHelper.getString(context,utils.theme)
        if (themes.isNullOrEmpty()){
            themes=if(utils.APPTYPE==1){
                if (utils.APPTHEME==5){
                    "#043153"
                }else{
                    "#3e54af"
                }
            }else{
                "#009000"
            }
            // Color.parseColor throws IllegalArgumentException on a malformed string, so the saved
            // theme preference must hold a parseable colour.
            android.graphics.Color.parseColor(themes)
        }else{
            // A non-empty saved theme is read again and parsed directly.
            android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))
        }
    }
    // Taken from the activity's ViewModelProvider, so this is the same Bookmark_viewModel instance
    // that myLibrary observes for its bookmark list.
    var viewModel = ViewModelProvider(mainActivity).get(Bookmark_viewModel::class.java)

    // The dialog is composed only while this flag is true; myLibrary passes the same state object
    // to the bookmark list content, so both sides share one flag.
    if (bookmark_alertState.value){
        // onDismissRequest receives MyLibraryDeleteBookmarkClosure itself as the callback value,
        // not the result of calling it.
        AlertDialog(
            onDismissRequest = MyLibraryDeleteBookmarkClosure,
            buttons = {
               Card(
                    modifier = Modifier
                        .height(150.dp)
                        .width(320.dp),
                    backgroundColor = Color.White
                ) {
                    // The factory returns a composable lambda, and the trailing () invokes it at
                    // once inside the Card. The view model goes in a new AtomicReference on each
                    // recomposition, together with the three states that identify the bookmark.
                    MyLibraryDeleteBookmarkClosure2x1(
                        mainActivity,
                        fonterFamily,
                        bookmark_alertState,
                        titletextcolor,
                        AtomicReference(viewModel),
                        booknum,
                        chapternum,
                        versenum
                    )()
                }
            },
            shape = RoundedCornerShape(10.dp),
        )
    }
}

/**
 * My Library: tabs over the bookmarks, highlights and notes (each with its verse text, copy / read / share and a
 * delete confirm), the liked images, text quotes, wallpapers and videos, and the downloaded audio chapters with
 * their player sheet. Opens at tab utils.myLibraryFav_Screen.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController) {
    // A single provider scoped to the activity, so each get returns the activity-wide instance of
    // that view model class.
    val provider = ViewModelProvider(mainActivity)
    val bibleViewModels = provider.get(BibleViewModel::class.java)
    val verModel = provider.get(verse_viewModel::class.java)
    // These two are wrapped in nullable AtomicReferences because the list closures take them in
    // that form.
    val versecondModel = AtomicReference<verses_viewModel?>(provider.get(verses_viewModel::class.java))
    val bibleSecondViewModels = AtomicReference<BibleSecondViewModel?>(provider.get(BibleSecondViewModel::class.java))
    val noter = provider.get(Note_viewModel::class.java)
    // observeAsState starts from emptyList, so the first frame takes the empty branch until the
    // LiveData emits. Each later emission recomposes the screen.
    val readAllverser = provider.get(Bookmark_viewModel::class.java).getAllBookmarkRecord.observeAsState(emptyList()).value
    val liveverseColor = provider.get(verseColorSaver_viewModel::class.java).getGetLiveverseColor().observeAsState(emptyList()).value
    val noteLiveData = noter.NoteLiveData.observeAsState(emptyList()).value
    // Dark mode and theme are re-read from preferences on every recomposition, not remembered.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val theme = utils.sharedHelper.getString(mainActivity, utils.theme)
    // Same colour rule as deleteBookmark, written with ifEmpty. Example: not dark, empty theme,
    // APPTYPE 1, APPTHEME 5 gives "#043153".
    val statusBarColor = android.graphics.Color.parseColor(
        if (dark) "#000000" else theme.ifEmpty { if (utils.APPTYPE != 1) "#009000" else if (utils.APPTHEME == 5) "#043153" else "#3e54af" }
    )
    // Wraps any value in a nullable AtomicReference. The wrapper is rebuilt on each recomposition,
    // but the remembered states inside it persist.
    fun <T> ref(value: T) = AtomicReference<T?>(value)
    // Remembered so the chosen font survives recomposition; it starts as the regular font
    // resource.
    val fonterFamily = remember { mutableStateOf(FontFamily(Font(R.font.regular))) }
    val fonter = ref(fonterFamily)
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val toast = remember { mutableStateOf(false) }
    val loadIssueHanlder = ref(remember { mutableStateOf(false) })
    // checkForInternet runs only at first composition because of remember; after that the flag
    // changes only through whatever writes it, such as the retry closures that receive
    // networkStatus.
    val networkStatus = ref(remember { mutableStateOf(checkForInternet(mainActivity)) })
    val bookmarkAlertState = remember { mutableStateOf(false) }
    val highliterAlertState = remember { mutableStateOf(false) }
    val noteAlertState = remember { mutableStateOf(false) }
    // Selection shared between the lists and the delete dialogs. The lists get it through ref
    // wrappers and the dialogs get the raw states, so both see the same values.
    val booknum = remember { mutableStateOf(0) }
    val chapternum = remember { mutableStateOf(0) }
    val versenum = remember { mutableStateOf(0) }
    // The first six popup colours at 30% alpha, passed to the bookmark and note lists. take(6)
    // returns fewer if the list is shorter, and each string must parse as a colour.
    val colosList = ref(utils.color_popup.take(6).map { Color(android.graphics.Color.parseColor(it)).copy(alpha = 0.3f) })
    // Eight titles, and their count sets both the tab count and the pager page count. Their order
    // must match the when(page) branches: index 7 falls through to else, the downloads page.
    val topAppBarTitleList = ref(
        listOf(
            R.string.bookmark, R.string.highlight, R.string.note, R.string.quotes, R.string.label_textQuotes,
            R.string.wallpapers, R.string.label_Videos, R.string.downloaded
        ).map { mainActivity.resources.getString(it) }
    )
    // Opens at utils.myLibraryFav_Screen. rememberPagerState keeps the current page, so later
    // changes to that field don't move an already-shown pager.
    val pagerState = rememberPagerState(utils.myLibraryFav_Screen)
    // The same list state is passed to every tab item together with pagerState.
    val lazyRowState = ref<LazyListState>(rememberLazyListState())
    // the downloaded audio chapters (book_chapter in the file name) and the player sheet
    val filepath = ref(
        File("${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/${
            mainActivity.resources.getString(R.string.app_name).replace(" ", "")}")
    )
    // listFiles returns null if the folder is missing or unreadable, which gives an empty list.
    // Files are sorted newest-modified first and re-listed on every recomposition.
    val fileSortedDescending = ref(filepath.get()!!.listFiles()?.sortedByDescending { it.lastModified() } ?: emptyList())
    // Holds the listing from first composition only; later listings reach the UI only when
    // something writes sample, as the file-delete dialog, which receives both, may.
    val sample = ref(remember { mutableStateOf(fileSortedDescending.get()!!) })
    // An empty string means no file is chosen; any new non-empty path makes the LaunchedEffect
    // below load it.
    val filepaths = ref(remember { mutableStateOf("") })
    val filedelete = ref(remember { mutableStateOf(false) })
    // -1 means no audio picked, which leaves the sheet title blank.
    val audioBook = ref(remember { mutableStateOf(-1) })
    val audioChapter = ref(remember { mutableStateOf(-1) })
    // Starts from the shared utils.exoPlayer; the downloads page builds that player if missing and
    // stores it here.
    val player = remember { AtomicReference<ExoPlayer?>(utils.exoPlayer) }
    val position = remember { mutableStateOf(0) }
    val playing = remember { mutableStateOf(false) }
    val pauseinc = ref(remember { mutableStateOf(0) })
    // Starts at 1 so the slider range 0..total is non-empty before any duration is set.
    val total = ref(remember { mutableStateOf(1L) })
    // Starts hidden; confirmValueChange lets the given closure accept or refuse each sheet state
    // change.
    val bottomSheetState = ref(
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = MyLibraryMyLibraryBottomSheetStateClosure)
    )
    // Keyed on the path string, so it reruns only when the path changes; picking the same path
    // again does not reload. It loads and prepares the file, then resets the position to 0 and the
    // state to paused without starting playback.
    LaunchedEffect(filepaths.get()!!.value) {
        if (filepaths.get()!!.value.isNotEmpty()) {
            player.get()!!.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(filepaths.get()!!.value))))
            player.get()!!.prepare()
            position.value = 0
            playing.value = false
        }
    }

    // Both toast flags are composed on every pass; alerttoast decides what a true flag shows.
    alerttoast(toast)
    alerttoast(loadIssueHanlder.get()!!)
    ModalBottomSheetLayout(
        sheetState = bottomSheetState.get()!!,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(10.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Book name from BibleViewModel plus chapter; for example book 0 and chapter 3
                    // give that book's name followed by " 3".
                    Text(
                        if (audioBook.get()!!.value < 0) "" else "${bibleViewModels.getBookname(audioBook.get()!!.value)} ${audioChapter.get()!!.value}",
                        Modifier.weight(1f), fontFamily = fonterFamily.value
                    )
                    Icon(
                        painterResource(R.drawable.close), null,
                        Modifier.size(30.dp).clickable(onClick = MyLibraryMyLibraryClosure3x1x1x2(coroutineScope, bottomSheetState))
                    )
                }
                // Position is in milliseconds as a float, so the slider runs from 0 to the total,
                // which starts at 1 ms.
                Slider(
                    value = position.value.toFloat(),
                    onValueChange = MyLibraryMyLibraryClosure3x1x2(position, player),
                    valueRange = 0f..total.get()!!.value.toFloat()
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    // Integer division drops the remainder; 75400 ms shows "75s".
                    Text("${position.value / 1000}s", Modifier.clickable(onClick = MyLibraryMyLibraryClosure3x1x4x2))
                    Icon(painterResource(R.drawable.rewind), null, Modifier.size(40.dp).clickable(onClick = MyLibraryMyLibraryClosure3x1x4x3(position, player)))
                    // The icon follows playing; the click closure gets every playback state so it
                    // can update them together.
                    Icon(
                        painterResource(if (playing.value) R.drawable.pause else R.drawable.play), null,
                        Modifier.size(50.dp).clickable(onClick = MyLibraryMyLibraryClosure3x1x4x4(playing, pauseinc, player, total, position))
                    )
                    Icon(painterResource(R.drawable.forward), null, Modifier.size(40.dp).clickable(onClick = MyLibraryMyLibraryClosure3x1x4x5(player, position)))
                    Icon(painterResource(R.drawable.refresh), null, Modifier.size(30.dp).clickable(onClick = MyLibraryMyLibraryClosure3x1x4x6(position, player, playing)))
                }
            }
        }
    ) {
        // Dark mode uses a dark grey page background; otherwise white.
        Column(Modifier.fillMaxSize().background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)) {
            TopAppBar(backgroundColor = Color(statusBarColor)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This back-arrow closure is also called by the BackHandler when the sheet is
                    // hidden.
                    Icon(
                        Icons.Default.KeyboardArrowLeft, null,
                        Modifier.size(utils.iconfortopbar.dp).clickable(onClick = MyLibraryMyLibraryClosure2x1x1x1(navController)),
                        tint = Color.White
                    )
                    Text(
                        mainActivity.resources.getString(R.string.label_mylibrary), Modifier.weight(1f), color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp, fontFamily = fonterFamily.value, textAlign = TextAlign.Center
                    )
                }
            }
            LazyRow(Modifier.fillMaxWidth().background(Color(statusBarColor)), state = lazyRowState.get()!!) {
                // One tab per title. The factory returns a lambda that is invoked with the
                // LazyItemScope and the index.
                items(topAppBarTitleList.get()!!.size) {
                    MyLibraryMyLibraryClosure2x2x1(
                        this@Column, pagerState, mainActivity, coroutineScope, lazyRowState, topAppBarTitleList, statusBarColor
                    )(this, it)
                }
            }
            // Page count comes from the title list, so adding a title adds a page, which the else
            // branch would handle.
            HorizontalPager(count = topAppBarTitleList.get()!!.size, modifier = Modifier.fillMaxSize(), state = pagerState) { page ->
                // an empty list: its message and a button to the reader
                @Composable
                fun empty(onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) =
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        Text(mainActivity.resources.getString(R.string.label_No_data_found), fontFamily = fonterFamily.value)
                        Button(onClick, Modifier.padding(10.dp), colors = ButtonDefaults.buttonColors(Color(statusBarColor)), content = content)
                    }
                // the liked items need the internet: without it a retry button
                @Composable
                fun online(onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, screen: @Composable () -> Unit) =
                    if (networkStatus.get()!!.value) screen()
                    else Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        Text(mainActivity.resources.getString(R.string.no_internet_desc), textAlign = TextAlign.Center)
                        OutlinedButton(onClick, Modifier.padding(10.dp), content = content)
                    }
                when (page) {
                    // Bookmarks. Each ref(booknum) etc. is a new wrapper around the same
                    // remembered state, so writes from the list reach the delete dialog.
                    0 -> if (readAllverser.isEmpty()) empty(MyLibraryMyLibraryClosure2x3x1x1x1x1(mainActivity, loadIssueHanlder, navController)) {
                        MyLibraryMyLibraryClosure2x3x1x1x1x2(mainActivity, fonter)(this)
                    } else LazyColumn(Modifier.fillMaxSize(), content = MyLibraryMyLibraryClosure2x3x1x2x1(
                        readAllverser, colosList, versecondModel, bookmarkAlertState, ref(booknum), ref(chapternum), ref(versenum), verModel,
                        fonter, mainActivity, bibleViewModels, bibleSecondViewModels, toast, clipboardManager, loadIssueHanlder, navController
                    ))
                    // Highlights follow the bookmark pattern but without the colour list.
                    1 -> if (liveverseColor.isEmpty()) empty(MyLibraryMyLibraryClosure2x3x1x3x1x1(mainActivity, loadIssueHanlder, navController)) {
                        MyLibraryMyLibraryClosure2x3x1x3x1x2(mainActivity, fonter)(this)
                    } else LazyColumn(Modifier.fillMaxSize(), content = MyLibraryMyLibraryClosure2x3x1x4x1(
                        liveverseColor, versecondModel, highliterAlertState, ref(booknum), ref(chapternum), ref(versenum), verModel,
                        fonter, mainActivity, bibleViewModels, bibleSecondViewModels, toast, clipboardManager, loadIssueHanlder, navController
                    ))
                    // Notes also receive the Note_viewModel alongside the shared selection and
                    // alert state.
                    2 -> if (noteLiveData.isEmpty()) empty(MyLibraryMyLibraryClosure2x3x1x5x1x1(mainActivity, loadIssueHanlder, navController)) {
                        MyLibraryMyLibraryClosure2x3x1x5x1x2(mainActivity, fonter)(this)
                    } else LazyColumn(Modifier.fillMaxSize(), content = MyLibraryMyLibraryClosure2x3x1x6x1(
                        noteLiveData, colosList, verModel, fonter, mainActivity, versecondModel, noteAlertState, ref(booknum), ref(chapternum),
                        ref(versenum), bibleViewModels, bibleSecondViewModels, noter, toast, clipboardManager, loadIssueHanlder, navController
                    ))
                    // Pages 3–6 show the liked images, text quotes, wallpapers and videos only
                    // while networkStatus is true.
                    3 -> online(MyLibraryMyLibraryClosure2x3x1x7x1x1x1(networkStatus, mainActivity), {
                        MyLibraryMyLibraryClosure2x3x1x7x1x1x2(mainActivity)(this)
                    }) { Imagek(navController, mainActivity) }
                    4 -> online(MyLibraryMyLibraryClosure2x3x1x8x1x1x1(networkStatus, mainActivity), {
                        MyLibraryMyLibraryClosure2x3x1x8x1x1x2(mainActivity)(this)
                    }) { Textquotes(navController, mainActivity, toast) }
                    5 -> online(MyLibraryMyLibraryClosure2x3x1x9x1x1x1(networkStatus, mainActivity), {
                        MyLibraryMyLibraryClosure2x3x1x9x1x1x2(mainActivity)(this)
                    }) { wallpaper(navController, mainActivity) }
                    6 -> online(MyLibraryMyLibraryClosure2x3x1x10x1x1x1(networkStatus, mainActivity), {
                        MyLibraryMyLibraryClosure2x3x1x10x1x1x2(mainActivity)(this)
                    }) { Video(navController, mainActivity) }
                    else -> {
                        // Page 7. The player and its view are built once and kept in utils, so
                        // later visits and other screens reuse the same instances.
                        if (utils.exoPlayer == null) {
                            utils.exoPlayer = ExoPlayer.Builder(mainActivity).build()
                            utils.playerView = StyledPlayerView(mainActivity)
                            utils.playerView!!.player = utils.exoPlayer
                        }
                        // Points the remembered reference at the shared player so the sheet
                        // controls and the LaunchedEffect act on it.
                        player.set(utils.exoPlayer)
                        // The list gets the file listing, selection states, sheet state and the
                        // delete flag; picking or deleting a file goes through these.
                        LazyColumn(Modifier.fillMaxSize(), content = MyLibraryMyLibraryClosure2x3x1x11x1(
                            sample, audioChapter, audioBook, coroutineScope, filepaths, mainActivity, bottomSheetState, bibleViewModels, filedelete
                        ))
                    }
                }
            }
        }
    }
    // Each delete dialog shows only while its own flag is true, and all three read the same book,
    // chapter and verse states.
    deleteBookmark(bookmarkAlertState, booknum, chapternum, versenum, mainActivity, fonterFamily)
    deleteHighter(highliterAlertState, booknum, chapternum, versenum, mainActivity, fonterFamily)
    deleteNote(noteAlertState, booknum, chapternum, versenum, mainActivity, fonterFamily)
    // The file-delete dialog gets the folder, both listings and sample, plus the chosen path.
    if (filedelete.get()!!.value) {
        AlertDialog(
            onDismissRequest = MyLibraryMyLibraryClosure4,
            buttons = {
                Card(Modifier.height(150.dp).width(320.dp), backgroundColor = Color.White) {
                    MyLibraryMyLibraryClosure5x1(
                        mainActivity, fonter, statusBarColor, filedelete, filepaths, fileSortedDescending, filepath, sample
                    )()
                }
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // With the sheet visible, its closure runs in a coroutine because ModalBottomSheetState
    // changes are suspend calls; otherwise back does the same as the top-bar arrow.
    BackHandler {
        if (bottomSheetState.get()!!.isVisible) coroutineScope.launch(block = MyLibraryMyLibraryClosure6x1(bottomSheetState))
        else MyLibraryMyLibraryClosure2x1x1x1(navController)()
    }
}
