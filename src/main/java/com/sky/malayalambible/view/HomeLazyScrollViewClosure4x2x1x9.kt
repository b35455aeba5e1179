/*
 * Toggles the action popup for the tapped verse and fills the shared state the popup reads. That
 * state covers whether the verse is bookmarked, its book, chapter and verse numbers, its stored
 * colour value and its text. The verse list and both view models are read through AtomicReference
 * and must be set beforehand, or the !! calls throw.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel

import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x2x1x9(
    private val bookmarkButton: AtomicReference<MutableState<Boolean>?>,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val versevalue: AtomicReference<List<verse>?>,
    private val index: Int,
    private val popUpState: MutableTransitionState<Boolean>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val ticksetter: MutableState<String>,
    private val copyverse: AtomicReference<verseColorSaver_viewModel?>,
    private val textClickChecker: AtomicReference<MutableState<Int>?>,
    private val verseContent: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        bookmarkButton.get()!!.value = bookmarkObj.get()!!.BookmarkChecker(
            versevalue.get()!![index].book_num,
            versevalue.get()!![index].chapter_num,
            versevalue.get()!![index].verse_num
        )
        // Flipping the target state makes repeated taps on a verse alternate between opening and
        // closing the popup.
        popUpState.targetState = !popUpState.targetState
        booknum.value = versevalue.get()!![index].book_num
        chapernum.value = versevalue.get()!![index].chapter_num
        verseIndex.value = versevalue.get()!![index].verse_num
        ticksetter.value = copyverse.get()!!.getColor(
            versevalue.get()!![index].book_num,
            versevalue.get()!![index].chapter_num,
            versevalue.get()!![index].verse_num
        )
        textClickChecker.get()!!.value = index
        // The marker follows the new popup state. A first tap on the verse at index 4 opens the
        // popup and stores 4, and a second tap closes it and stores -1.
        if (!popUpState.targetState) {
            textClickChecker.get()!!.value = -1
        } else {
            textClickChecker.get()!!.value = index
        }
        verseContent.value = versevalue.get()!![index].content
    }
}
