/*
 * Click handler for one verse row: it copies the book, chapter and verse numbers of the entry at
 * index into the shared state, loads that verse's text, then sets makeNote to true.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x2x1x10x1x1x1x2(private val booknum: MutableState<Int>, private val versevalue: AtomicReference<List<verse>?>, private val index: Int, private val chapernum: MutableState<Int>, private val verseIndex: MutableState<Int>, private val verseContent: MutableState<String>, private val verse: AtomicReference<verse_viewModel?>, private val makeNote: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        booknum.value=versevalue.get()!![index].book_num
        chapernum.value=versevalue.get()!![index].chapter_num
        verseIndex.value=versevalue.get()!![index].verse_num
        // This must run after the three assignments above because getverse reads them back. index
        // must lie within the list and both references must be set, or an exception is thrown.
        verseContent.value=verse.get()!!.getverse(booknum.value,chapernum.value,verseIndex.value)
        makeNote.value=true
    }

}
