/*
 * Builds the rows of a lazy list from a shared list of books, one card per entry, and colours each
 * card by whether it matches the currently selected book or by the dark-mode flag. All inputs
 * arrive as AtomicReference holders, mostly wrapping Compose MutableState, and every item reads
 * them with !!. Each holder must therefore be filled before the list composes, or a
 * NullPointerException is thrown. The card body is handed to HomeHomeClosure8x1x1x3x1x1x1x1, which
 * receives the same holders plus the row index and is invoked right away.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

/**
 * Implements (LazyListScope) -> Unit so an instance can stand in for a lazy-list content lambda.
 * It only stores the references and reads them when invoked, so changes to the held values show up
 * on the next composition.
 */
internal class HomeHomeClosure8x1x1x3x1x1(val readName: AtomicReference<List<Book>?>, val vm: AtomicReference<BibleViewModel?>, val booknum: AtomicReference<MutableState<Int>?>, val darkmode: AtomicReference<MutableState<Boolean>?>, val tempbookname: AtomicReference<MutableState<String>?>, val counter: AtomicReference<MutableState<Boolean>?>, val counters: AtomicReference<MutableState<Int>?>, val tempbooknumber: AtomicReference<MutableState<Int>?>, val BookTitle: AtomicReference<MutableState<String>?>, val booknames: ModalBottomSheetState, val readyToDraw: AtomicReference<MutableState<Boolean>?>, val fontSizeValue: AtomicReference<MutableState<Float>?>, val fontSizeRange: AtomicReference<FontSizeRange?>, val mainActivity: MainActivity, val tts_index: AtomicReference<MutableState<Int>?>, val verseIndex: AtomicReference<MutableState<Int>?>, val chapernum: AtomicReference<MutableState<Int>?>, val text: AtomicReference<MutableState<AnnotatedString>?>, val verModel: AtomicReference<verse_viewModel?>, val state: AtomicReference<MutableState<Boolean>?>, val scope: CoroutineScope, val boolean: AtomicReference<MutableState<Boolean>?>, val verse: AtomicReference<verse_viewModel?>, val pagerStateforlazycolumn: LazyListState, val theme: AtomicReference<MutableState<String>?>, val fonterFamily: AtomicReference<MutableState<FontFamily>?>, val marker: AtomicReference<mark_viewModel?>) : (LazyListScope) -> Unit {
        override fun invoke(lazyColumn: LazyListScope) {
            // One item is registered per book, even for entries the check below hides. With 66
            // books and APPTYPE other than 2, indices 39 to 65 still exist as items but emit no
            // card.
            lazyColumn.items(readName.get()!!.size) { index ->
                // Entries from index 39 on are only shown when APPTYPE is 2
                if (utils.APPTYPE == 2 || index < 39) {

                    Card(
                        modifier = Modifier.padding(7.dp),
                        shape = RoundedCornerShape(size = 10.dp),
                        backgroundColor = when {

                            // The selected-book test comes first, so a matching card stays green
                            // even in dark mode. It compares the name looked up from the current
                            // booknum with this entry's title, so the match is by text, not by
                            // number.
                            vm.get()!!.getBookname(booknum.get()!!.value) == readName.get()!![index].title -> {
                                Color.Green
                            }

                            // Only non-matching cards reach this branch, turning black when
                            // darkmode is true and white otherwise.
                            darkmode.get()!!.value -> {
                                Color.Black
                            }

                            else -> {
                                Color.White
                            }
                        },
                        content = { HomeHomeClosure8x1x1x3x1x1x1x1(
                            tempbookname,
                            readName,
                            index,
                            counter,
                            counters,
                            tempbooknumber,
                            BookTitle,
                            vm,
                            booknames,
                            readyToDraw,
                            fontSizeValue,
                            fontSizeRange,
                            mainActivity,
                            tts_index,
                            verseIndex,
                            chapernum,
                            booknum,
                            text,

                            verModel,
                            state,
                            scope,
                            boolean,
                            verse,
                            pagerStateforlazycolumn,
                            darkmode,
                            theme,
                            fonterFamily,
                            marker
                        )() }
                    )
                }
            }
        }
    }
