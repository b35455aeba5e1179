/*
 * Draws a full-width card as tall as utils.bottombarheight in dp, with a grid inside it that has
 * one column for each entry in the popup list. The card reads only darkmode and the popup list
 * itself. It passes every other state holder, view model and navigation handle unchanged to
 * HomeLazyScrollViewClosure4x5x3x1x1, which builds the grid's cells. The popup list must be set
 * before composition and must not be empty: get()!! throws on null, and GridCells.Fixed rejects a
 * count of zero.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the state captured from an enclosing composable so the card can be composed later as a
 * function object. The fields are only held and forwarded, and none is written here.
 */
internal class HomeLazyScrollViewClosure4x5x3(
    private val darkmode: MutableState<Boolean>,
    private val listofbottompopup: AtomicReference<List<bottompopup>?>,
    private val mainActivity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val popUpState: MutableTransitionState<Boolean>,
    private val textClickChecker: AtomicReference<MutableState<Int>?>,
    private val adchanger: AtomicReference<MutableState<Boolean>?>,
    private val homeText: AtomicReference<MutableState<Boolean>?>,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val clipboardManager: ClipboardManager,
    private val bookmarkButton: AtomicReference<MutableState<Boolean>?>,
    private val bookmarkAlert: AtomicReference<MutableState<Boolean>?>,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val alerttoastValue: AtomicReference<MutableState<Boolean>?>,
    private val makeNote: MutableState<Boolean>,
    private val navController: NavController,
    private val popupLazyrowState: AtomicReference<LazyListState?>,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState,
    private val noter: AtomicReference<Note_viewModel?>
) {
    /**
     * Takes an AnimatedVisibilityScope so it matches the shape of AnimatedVisibility content,
     * though the body never uses the scope.
     */
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // Reading darkmode.value during composition subscribes the card to that state. The
        // background is black when darkmode.value is true and white when it is false, and it
        // recomposes on each change.
        Card(
            modifier = Modifier.fillMaxWidth().height(utils.bottombarheight.dp),
            backgroundColor = if (darkmode.value) Color.Black else Color.White,
            content = {
                // One grid column per popup entry
                LazyVerticalGrid(
                    columns = GridCells.Fixed(listofbottompopup.get()!!.size),
                    content = HomeLazyScrollViewClosure4x5x3x1x1(listofbottompopup, mainActivity, coroutineScope, popUpState, textClickChecker, adchanger, homeText, bibleViewModels, booknum, chapernum, verseIndex, verseContent, clipboardManager, bookmarkButton, bookmarkAlert, bookmarkObj, alerttoastValue, makeNote, navController, popupLazyrowState, pagerState, shareBottomSheet, darkmode, noter)
                )
            }
        )
    }
}
