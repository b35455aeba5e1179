/*
 * Callback that copies one book's index, title and chapter_count into shared top-level variables,
 * then sets a boolean Compose state to true.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.Book
import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenMenuscreenClosure3x1x1x4x2x1x1x1x1(
    private val index: Int,
    private val readName: AtomicReference<List<Book>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
) : () -> Unit {
    override fun invoke() {
        booknumber = index
        booktitle_toalerttop = readName.get()!![index].title
        no_of_chapter = readName.get()!![index].chapter_count
        // This is set last, so anything observing the state sees the three values already stored.
        counter.get()!!.value = true
    }
}
