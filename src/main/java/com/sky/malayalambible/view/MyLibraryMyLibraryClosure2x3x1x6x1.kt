/*
 * Builds the body of a lazy list with one padded, full-width card for each note, and tints each
 * card with a colour chosen from its position. The class is itself a LazyListScope lambda, so
 * invoking it registers the items. Each card's content goes to
 * MyLibraryMyLibraryClosure2x3x1x6x1x1x1, which gets the same view models, shared state holders,
 * navigation controller and the chosen colour index.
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
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Most constructor values are held only to be forwarded to each card's content. colosList must
 * already hold a list when the cards compose, because its !! read throws on null.
 */
class MyLibraryMyLibraryClosure2x3x1x6x1(
    private val noteLiveData: List<NoteEntity>,
    private val colosList: AtomicReference<List<Color>?>,
    private val verModel: verse_viewModel,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val versecondModel: AtomicReference<verses_viewModel?>,
    private val noteAlertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>,
    private val bibleViewModels: BibleViewModel,
    private val bibleSecondViewModels: AtomicReference<BibleSecondViewModel?>,
    private val noter: Note_viewModel,
    private val toast: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val loadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is the note list's size at the time of invoke. primeColor is the
        // zero-based item index, not a colour, and it is also passed on as the note's position.
        lazyColumn.items(noteLiveData.size) { primeColor ->
            // Pick the card background from the colour list by item position
            val myid = AtomicReference<Int?>()
            // Indices 0 to 5 keep their own value, while larger ones wrap modulo 5: item 6 gets 1,
            // item 9 gets 4 and item 10 gets 0. The colour list therefore needs at least six
            // entries, because index 5 is used as it is.
            if (primeColor > 5) {
                myid.set(primeColor % 5)
            } else {
                myid.set(primeColor)
            }
            // The background reads the wrapped index back from myid, and the same holder is handed
            // to the content, so the card and its content use the same colour slot.
            Card(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 10.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                backgroundColor = colosList.get()!![myid.get()!!],
                content = { MyLibraryMyLibraryClosure2x3x1x6x1x1x1(verModel, noteLiveData, primeColor, fonterFamily, mainActivity, versecondModel, noteAlertState, booknum, chapternum, versenum, colosList, myid, bibleViewModels, bibleSecondViewModels, noter, toast, clipboardManager, loadIssueHanlder, navController)() }
            )
        }
    }
}
