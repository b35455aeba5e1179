/*
 * Handles a tap on a verse row by toggling the verse pop-up and loading the tapped verse's details
 * into shared states. These are its book, chapter and verse numbers, the value copyverse returns
 * for it, its content, and whether BookmarkObj reports it as bookmarked. textClickChecker ends up
 * holding the row index while the pop-up is targeted open, and -1 while it is closed. Every
 * AtomicReference must hold a value, and both lists must contain index.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x2x1x6(private val PopUp_state: MutableTransitionState<Boolean>, private val booknum: MutableState<Int>, private val versevalue: AtomicReference<List<verse>?>, private val index: Int, private val chapernum: MutableState<Int>, private val verseIndex: MutableState<Int>, private val ticksetter: MutableState<String>, private val copyverse: AtomicReference<verseColorSaver_viewModel?>, private val textClickChecker: AtomicReference<MutableState<Int>?>, private val verseContent: MutableState<String>, private val readAllverser: AtomicReference<List<verse>?>, private val Bookmark_button: AtomicReference<MutableState<Boolean>?>, private val BookmarkObj: AtomicReference<Bookmark_viewModel?>) : () -> Unit {
    override fun invoke() {
        // Each call flips the target, so a tap on a closed pop-up opens it and the next tap closes
        // it.
        PopUp_state.targetState = !(PopUp_state.targetState)

        booknum.value = versevalue.get()!!.get(index).book_num
        chapernum.value = versevalue.get()!!.get(index).chapter_num
        verseIndex.value = versevalue.get()!!.get(index).verse_num
        ticksetter.value = copyverse.get()!!.getColor(versevalue.get()!!.get(index).book_num, versevalue.get()!!.get(index).chapter_num, versevalue.get()!!.get(index).verse_num)

        textClickChecker.get()!!.value = -1
        if (!PopUp_state.targetState) {
            textClickChecker.get()!!.value = -1
        } else {
            // For example, tapping row 3 while the pop-up is closed opens it and stores 3; tapping
            // again stores -1.
            textClickChecker.get()!!.value = index
        }
        // The content is read from readAllverser rather than versevalue, so the same index must
        // point to the same verse in both lists.
        verseContent.value= readAllverser.get()!!.get(index).content
        Bookmark_button.get()!!.value = BookmarkObj.get()!!.BookmarkChecker(versevalue.get()!!.get(index).book_num, versevalue.get()!!.get(index).chapter_num, versevalue.get()!!.get(index).verse_num)
    }
}
