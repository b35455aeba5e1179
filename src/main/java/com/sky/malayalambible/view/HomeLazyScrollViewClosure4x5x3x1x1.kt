/*
 * Fills a lazy vertical grid with one cell per entry of the bottom popup list, each showing that
 * entry's icon above its title and acting as a button. invoke is passed to the grid as its content
 * lambda, and for every index it builds a clickable Column. That Column's onClick is a separate
 * handler object that gets the cell index plus the shared verse, bookmark, note, navigation and
 * sheet state. The icon tint reads darkmode, the bookmark-button flag and the note view model
 * during composition, so changes to those states recolour the cells. Every AtomicReference read
 * here uses !!, so each one must hold a non-null value before the grid composes.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own beyond these references, and passes most of them unchanged to the
 * per-cell click handler.
 */
internal class HomeLazyScrollViewClosure4x5x3x1x1(
    private val listofbottompopup: AtomicReference<List<bottompopup>?>,
    private val mainActivity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val PopUp_state: MutableTransitionState<Boolean>,
    private val textClickChecker: AtomicReference<MutableState<Int>?>,
    private val adchanger: AtomicReference<MutableState<Boolean>?>,
    private val HomeText: AtomicReference<MutableState<Boolean>?>,
    private val BibleViewModels: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val clipboardManager: ClipboardManager,
    private val Bookmark_button: AtomicReference<MutableState<Boolean>?>,
    private val Bookmark_Alert: AtomicReference<MutableState<Boolean>?>,
    private val BookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val alerttoastValue: AtomicReference<MutableState<Boolean>?>,
    private val makeNote: MutableState<Boolean>,
    private val navController: NavController,
    private val popupLazyrowState: AtomicReference<LazyListState?>,
    private val PagerState: PagerState,
    private val ShareBottomSheet: ModalBottomSheetState,
    private val darkmode: MutableState<Boolean>,
    private val Noter: AtomicReference<Note_viewModel?>,
) : Function1<LazyGridScope, Unit> {
    /**
     * Runs in the grid's content scope and only registers items; the per-item lambda runs later,
     * when each cell is composed.
     */
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // The item count comes from the list's size at this moment. An empty list gives no cells,
        // and a null reference throws NullPointerException here.
        lazyVerticalGrid.items(listofbottompopup.get()!!.size) { i ->
            if (utils.isTabDevice(mainActivity)) {
                // Only on tablet devices, an extra padded Spacer is placed in the same cell ahead
                // of the Column.
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier
                        .padding(15.dp)
                )
            }
            // A new click handler is built for each cell on every composition and carries index i
            // so it can tell which entry was tapped. The fixed height from utils.bottombarheight
            // keeps all cells the same height.
            Column(
                modifier = Modifier
                    .padding(2.dp)
                    .clickable(
                        onClick = HomeLazyScrollViewClosure4x5x3x1x1x1x1(
                            coroutineScope,
                            i,
                            PopUp_state,
                            textClickChecker,
                            adchanger,
                            HomeText,
                            BibleViewModels,
                            booknum,
                            chapernum,
                            verseIndex,
                            verseContent,
                            clipboardManager,
                            Bookmark_button,
                            mainActivity,
                            Bookmark_Alert,
                            BookmarkObj,
                            alerttoastValue,
                            makeNote,
                            navController,
                            popupLazyrowState,
                            PagerState,
                            ShareBottomSheet,
                        )
                    )
                    .height(utils.bottombarheight.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon and the title come from the same list entry at index i. So the list
                // order decides which icon and label share a cell and which index-based tint below
                // applies to it.
                Icon(
                    painter = painterResource(id = listofbottompopup.get()!![i].icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(15.dp)
                        .size(utils.iconfortopbar.dp),
                    // The bookmark (2) and note (3) icons are highlighted when the verse has one
                    tint = when (i) {
                        // Indices 0, 1 and any index above 3 get only the theme colour: white in
                        // dark mode, black otherwise.
                        0 -> {
                            if (darkmode.value) Color.White
                            else Color.Black
                        }

                        1 -> {
                            if (darkmode.value) Color.White
                            else Color.Black
                        }

                        2 -> {
                            // True gives green whatever the dark mode setting is; false falls back
                            // to the theme colour.
                            if (Bookmark_button.get()!!.value) Color.Green
                            else {
                                if (darkmode.value) Color.White
                                else Color.Black
                            }
                        }

                        3 -> {
                            // NoteChecker is called with the current book, chapter and verse each
                            // time this cell composes. For example, with 1, 3 and 16 in those
                            // states, the icon is red only if NoteChecker(1, 3, 16) returns true.
                            if (Noter.get()!!.NoteChecker(
                                    booknum.value,
                                    chapernum.value,
                                    verseIndex.value
                                )
                            ) Color.Red
                            else {
                                if (darkmode.value) Color.White
                                else Color.Black
                            }
                        }

                        else -> {
                            if (darkmode.value) Color.White
                            else Color.Black
                        }
                    }
                )
                // The title text comes from the same entry as the icon at index i.
                Text(
                    text = listofbottompopup.get()!![i].title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 1.dp),
                    color = if (darkmode.value) {
                        // The title colour follows dark mode only, so it stays white or black even
                        // when the icon above it is green or red.
                        Color.White
                    } else {
                        // Below this, tablets take their font size from utils.fontsizefortoppar
                        // while other devices use 14, and both values go through getNonScaledSp.
                        Color.Black
                    },
                    fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(utils.fontsizefortoppar) else getNonScaledSp(
                        14
                    ),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
