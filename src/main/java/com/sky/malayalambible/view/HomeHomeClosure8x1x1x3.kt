/*
 * Renders one page of the home pager, and the page index picks between two layouts over the same
 * shared state. Page 0 fills a light-gray LazyColumn with content built by
 * HomeHomeClosure8x1x1x3x1x1. Every other page lists one row per entry of readName, each drawn by
 * HomeHomeClosure8x1x1x3x2x1x1. Each state is passed in as an AtomicReference holder and
 * forwarded, so both layouts read and write the same MutableState objects. readName must hold a
 * non-null list before any page other than 0 is composed.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Content of one page of the home pager. */
internal class HomeHomeClosure8x1x1x3(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val BookTitle: AtomicReference<MutableState<String>?>,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val mainActivity: MainActivity,
    private val tts_index: AtomicReference<MutableState<Int>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val boolean: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState,
    private val theme: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val marker: AtomicReference<mark_viewModel?>
) {
    // Compose calls this once per visible page, passing the page index. Only page has an effect on
    // the output, and pagerScope is not read here.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Only index 0 is treated specially. Indices 1, 2 and any higher value all fall to the
        // else branch and draw identical book lists, because page is not passed on.
        if (page == 0) {
            Column(modifier = Modifier.background(Color.LightGray)) {
                // A new content object is built on each composition. It receives every constructor
                // value in declaration order, including the sheet state, the activity, the
                // coroutine scope and the list state.
                LazyColumn(
                    content = HomeHomeClosure8x1x1x3x1x1(
                        readName,
                        vm,
                        booknum,
                        darkmode,
                        tempbookname,
                        counter,
                        counters,
                        tempbooknumber,
                        BookTitle,
                        booknames,
                        readyToDraw,
                        fontSizeValue,
                        fontSizeRange,
                        mainActivity,
                        tts_index,
                        verseIndex,
                        chapernum,
                        text,
                        verModel,
                        state,
                        scope,
                        boolean,
                        verse,
                        pagerStateforlazycolumn,
                        theme,
                        fonterFamily,
                        marker
                    )
                )
            }
        } else {
            // The same light-gray wrapper is used as on page 0, so switching pages keeps the
            // background unchanged.
            Column(modifier = Modifier.background(Color.LightGray)) {
                // The row count is readName.get()!!.size. A null list throws when this content
                // runs, and an empty list gives no rows. Each row gets its LazyItemScope and
                // index, plus twelve of the holders. Their order here differs from the
                // constructor, with readName third and BookTitle fifth.
                LazyColumn(content = {
                    items(
                        readName.get()!!.size,
                        itemContent = { HomeHomeClosure8x1x1x3x2x1x1(
                            vm,
                            booknum,
                            readName,
                            darkmode,
                            BookTitle,
                            tempbookname,
                            counter,
                            counters,
                            tempbooknumber,
                            theme,
                            fonterFamily,
                            marker
                        )(this, it) }
                    )
                })
            }
        }
    }
}
