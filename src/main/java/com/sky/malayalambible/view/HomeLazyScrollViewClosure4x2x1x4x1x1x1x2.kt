/*
 * Copies the book, chapter and verse numbers of the verse at index into shared state, then sets
 * makeNote to true. The target verse is therefore already set when makeNote changes.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

internal class HomeLazyScrollViewClosure4x2x1x4x1x1x1x2 (
    private val booknum:MutableState<Int>,
    private val versevalue:AtomicReference<List<verse>?>,
    private val index:Int,
    private val chapernum:MutableState<Int>,
    private val verseIndex:MutableState<Int>,
    private val makeNote:MutableState<Boolean>):Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * versevalue must hold a list with an entry at index, or the !! or the indexing throws.
     */
    override operator fun invoke() {
        booknum.value = versevalue.get()!![index].book_num
        chapernum.value = versevalue.get()!![index].chapter_num
        verseIndex.value = versevalue.get()!![index].verse_num
        makeNote.value = true
    }
}
