/*
 * Handles a tap on one verse in a list by copying that verse's bookmark status, book, chapter,
 * verse number and text into shared Compose states, then setting the makeNote flag. The index must
 * lie within verses or the indexing throws.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

internal class HomeCondition1listDesginClosure2x1x1x2(
    private val bookmarkButton: MutableState<Boolean>,
    private val bookmarkViewModel: Bookmark_viewModel,
    private val verses: List<verse>,
    private val index: Int,
    private val bookNum: MutableState<Int>,
    private val chapterNum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verseViewModel: verse_viewModel,
    private val makeNote: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The bookmark status is looked up from the list entry itself, before the location states
        // below are overwritten.
        bookmarkButton.value = bookmarkViewModel.BookmarkChecker(verses[index].book_num, verses[index].chapter_num, verses[index].verse_num)
        bookNum.value = verses[index].book_num
        chapterNum.value = verses[index].chapter_num
        verseIndex.value = verses[index].verse_num
        // This reads back the three states just written, so it must stay after them.
        verseContent.value = verseViewModel.getverse(bookNum.value, chapterNum.value, verseIndex.value)
        // This is set last, so anything reacting to makeNote finds the verse states already
        // filled.
        makeNote.value = true

    }
}
