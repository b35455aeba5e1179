/*
 * Fills a lazy list with one padded, full-width card per bookmark in readAllverser, and picks each
 * card's background from colosList by its position. The class serves as a lazy column's content
 * lambda. For each row, it passes every shared state holder, view model and the row index to
 * MyLibraryMyLibraryClosure2x3x1x2x1x1x1, which builds the card body. Each holder is read with !!,
 * so every AtomicReference must be filled before the list composes.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x2x1(private val readAllverser: List<Bookmarks>, private val colosList: AtomicReference<List<Color>?>, private val versecondModel: AtomicReference<verses_viewModel?>, private val bookmarkAlertState: MutableState<Boolean>, private val booknum: AtomicReference<MutableState<Int>?>, private val chapternum: AtomicReference<MutableState<Int>?>, private val versenum: AtomicReference<MutableState<Int>?>, private val verModel: verse_viewModel, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val BibleViewModels: BibleViewModel, private val BibleSecondViewModels: AtomicReference<BibleSecondViewModel?>, private val toast: MutableState<Boolean>, private val clipboardManager: ClipboardManager, private val LoadIssueHanlder: AtomicReference<MutableState<Boolean>?>, private val navController: NavHostController) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumnScope: LazyListScope) {
        // Adds one item per bookmark, by index, so an empty list adds no rows.
        lazyColumnScope.items(readAllverser.size) { element ->
            // the card background colours repeat along the list
            val colorIndex = AtomicReference<Int?>()
            // Indices up to 5 are used as they are and larger ones wrap by modulo 5: element 4
            // gives 4, 5 gives 5, 6 gives 1 and 10 gives 0. colosList therefore needs at least six
            // colours.
            if (element > 5) {
                colorIndex.set(element % 5)
            } else {
                colorIndex.set(element)
            }
            Card(
                modifier = Modifier.wrapContentHeight().fillMaxWidth()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
                backgroundColor = colosList.get()!![colorIndex.get()!!],
                content = { MyLibraryMyLibraryClosure2x3x1x2x1x1x1(versecondModel, readAllverser, element, bookmarkAlertState, booknum, chapternum, versenum, colosList, colorIndex, verModel, fonterFamily, mainActivity, BibleViewModels, BibleSecondViewModels, toast, clipboardManager, LoadIssueHanlder, navController)() }
            )
        }
    }
}
