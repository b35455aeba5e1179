/*
 * Adds one lazy-list row for each saved verse colour record. When called with a LazyListScope, it
 * registers a row count and an item builder. The builder hands every shared reference, plus the
 * row's index, to a new MyLibraryMyLibraryClosure2x3x1x4x1x1, which draws that row.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x4x1(
    private val LiveverseColor: List<versecolorSaver>,
    private val versecondModel: AtomicReference<verses_viewModel?>,
    private val highliter_alertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>,
    private val verModel: verse_viewModel,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val BibleViewModels: BibleViewModel,
    private val BibleSecondViewModels: AtomicReference<BibleSecondViewModel?>,
    private val toast: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val LoadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count equals LiveverseColor.size, so an empty list adds no rows, and a list of three
        // records gives indices 0, 1 and 2. Each composition of an item builds a fresh row
        // renderer and calls it right away with the item scope (this) and the index (it).
        lazyListScope.items(
            count = LiveverseColor.size,
            itemContent = { MyLibraryMyLibraryClosure2x3x1x4x1x1(
                LiveverseColor, versecondModel, highliter_alertState, booknum, chapternum,
                versenum, verModel, fonterFamily, mainActivity, BibleViewModels,
                BibleSecondViewModels, toast, clipboardManager, LoadIssueHanlder,
                navController
            )(this, it) }
        )
    }
}
