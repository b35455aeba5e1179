/*
 * Handles a tap on one book in a list by copying that book's title, chapter count and number, plus
 * the name looked up by vm, into shared Compose state. Every value is read through an
 * AtomicReference, so each reference must already hold its state before invoke runs, and index
 * must lie within the readName list. When utils.APPTYPE is 2, it goes on to reset the reading
 * position to chapter 0, verse 0 and save it through utils.sharedHelper. It then loads the first
 * verse text and launches two coroutines on scope, one built from the sheet state and one from the
 * list state.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each constructor value is captured once; the AtomicReference holders are dereferenced only when
 * invoke runs, so they see whatever state they hold at tap time.
 */
internal class HomeHomeClosure8x1x1x3x1x1x1x1x1(
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val BookTitle: AtomicReference<MutableState<String>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val mainActivity: MainActivity,
    private val tts_index: AtomicReference<MutableState<Int>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val boolean: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // Other app types only stage the selected book; type 2 opens it right away
        if (utils.APPTYPE != 2) {
            tempbookname.get()!!.value = readName.get()!![index].title
            // Only this branch sets counter to true; the type 2 branch leaves it unchanged.
            counter.get()!!.value = true
            counters.get()!!.value = readName.get()!![index].chapter_count
            tempbooknumber.get()!!.value = readName.get()!![index].book_num
            BookTitle.get()!!.value =
                vm.get()!!.getBookname(readName.get()!![index].book_num)
        } else {
            tempbookname.get()!!.value = readName.get()!![index].title
            counters.get()!!.value = readName.get()!![index].chapter_count
            tempbooknumber.get()!!.value = readName.get()!![index].book_num
            BookTitle.get()!!.value =
                vm.get()!!.getBookname(readName.get()!![index].book_num)
            if (booknames.isVisible) {
                readyToDraw.get()!!.value = false
                fontSizeValue.get()!!.value = fontSizeRange.get()!!.max.value
            }
            // The TTS verse is written as 0 and then read back, so tts_index holds the stored
            // value rather than the literal.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            tts_index.get()!!.value =
                utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
            verseIndex.get()!!.value = 0

            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            chapernum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)

            // This must come after tempbooknumber is set above, since the saved book number is
            // taken from it.
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber.get()!!.value)
            booknum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
            // The verse text is fetched with booknum and chapernum as just reloaded, with a verse
            // argument of 0.
            text.get()!!.value = AnnotatedString(
                verModel.get()!!.getverse(
                    booknum.get()!!.value,
                    chapernum.get()!!.value,
                    0
                )
            )
            state.get()!!.value = false
            scope.launch(block = HomeHomeClosure8x1x1x3x1x1x1x1x1x1(booknames))
            // This also reads booknum and chapernum after they are reset, so it checks chapter 0
            // of the chosen book.
            boolean.get()!!.value =
                verse.get()!!.checkverse(
                    booknum.get()!!.value,
                    chapernum.get()!!.value
                )
            scope.launch(block = HomeHomeClosure8x1x1x3x1x1x1x1x1x2(pagerStateforlazycolumn))
        }
    }
}
