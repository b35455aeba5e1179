/*
 * Prepares note-taking for the tapped verse. It refreshes the bookmark flag, copies the verse's
 * book, chapter and verse numbers into shared states, fetches the verse text through the verse
 * view model, and finally sets makeNote to true.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x2x1x7x1x1x1x2(private val Bookmark_button: AtomicReference<MutableState<Boolean>?>, private val BookmarkObj: AtomicReference<Bookmark_viewModel?>, private val versevalue: AtomicReference<List<verse>?>, private val index: Int, private val booknum: MutableState<Int>, private val chapernum: MutableState<Int>, private val verseIndex: MutableState<Int>, private val verseContent: MutableState<String>, private val verse: AtomicReference<verse_viewModel?>, private val makeNote: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        Bookmark_button.get()!!.value = BookmarkObj.get()!!.BookmarkChecker(versevalue.get()!!.get(index).book_num, versevalue.get()!!.get(index).chapter_num, versevalue.get()!!.get(index).verse_num)
        booknum.value = versevalue.get()!!.get(index).book_num
        chapernum.value = versevalue.get()!!.get(index).chapter_num
        verseIndex.value = versevalue.get()!!.get(index).verse_num
        // This must run after the three assignments above, because the lookup reads booknum,
        // chapernum and verseIndex rather than the list entry.
        verseContent.value = verse.get()!!.getverse(booknum.value,chapernum.value,verseIndex.value)
        // makeNote is set last, once the bookmark flag, numbers and text are filled in.
        makeNote.value = true
    }
}
