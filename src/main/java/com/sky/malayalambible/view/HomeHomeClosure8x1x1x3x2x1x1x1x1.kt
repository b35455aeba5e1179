/*
 * Copies details of the book at one index of the shared list into shared states: its looked-up
 * name, title, chapter count and number, and sets counter to true.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure8x1x1x3x2x1x1x1x1(
    val BookTitle: AtomicReference<MutableState<String>?>,
    val vm: AtomicReference<BibleViewModel?>,
    val readName: AtomicReference<List<Book>?>,
    val index: Int,
    val tempbookname: AtomicReference<MutableState<String>?>,
    val counter: AtomicReference<MutableState<Boolean>?>,
    val counters: AtomicReference<MutableState<Int>?>,
    val tempbooknumber: AtomicReference<MutableState<Int>?>
) : () -> Unit {
    override fun invoke() {
        // BookTitle comes from the view model's lookup by book_num, while tempbookname takes the
        // entry's own title, so the two can hold different text.
        BookTitle.get()!!.value = vm.get()!!.getBookname(readName.get()!![index].book_num)
        tempbookname.get()!!.value = readName.get()!!.get(index).title
        counter.get()!!.value = true


        counters.get()!!.value = readName.get()!!.get(index).chapter_count
        tempbooknumber.get()!!.value = readName.get()!!.get(index).book_num
    }
}
