/*
 * Acts as a click handler, being a () -> Unit, that switches the reader to chapter index of the
 * book held in tempbooknumber. It writes the chapter, the book and the TTS verse to shared
 * preferences, reads each back into its Compose state, and loads the text of verse 0 through
 * verModel. It then launches coroutines to hide the sheet and to scroll the list to the top.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Opens chapter [index] of the chosen book, resets verse and TTS position and hides the book sheet.
internal class HomeHomeClosure10x1x1x1x2x1x1x1(
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val mainActivity: MainActivity,
    private val ttsIndex: AtomicReference<MutableState<Int>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val index: Int,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val next: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val isThere: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Only while the sheet is showing does it pause drawing and reset the font size to the
        // maximum of the range.
        if (booknames.isVisible) {
            readyToDraw.get()!!.value = false
            fontSizeValue.get()!!.value = fontSizeRange.get()!!.max.value
        }

        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        ttsIndex.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        counter.get()!!.value = false
        verseIndex.get()!!.value = 0
        // Each value is stored first and then read back, so the state mirrors what was saved; for
        // example, index 3 with tempbooknumber 5 yields chapernum 3 and booknum 5.
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        chapernum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber.get()!!.value)
        booknum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        // This must follow the booknum and chapernum updates because it reads them; with the
        // example above it calls getverse(5, 3, 0).
        text.get()!!.value = AnnotatedString(verModel.get()!!.getverse(booknum.get()!!.value, chapernum.get()!!.value, 0))
        next.get()!!.value = false

        // hide and scrollToItem are suspending calls, so they run in scope, while the isThere
        // check between them runs at once without waiting for the sheet to close.
        scope.launch {
            booknames.hide()
        }
        isThere.get()!!.value = verse.get()!!.checkverse(
            booknum.get()!!.value, chapernum.get()!!.value
        )
        scope.launch {
            pagerStateforlazycolumn.scrollToItem(0)
        }
    }
}
