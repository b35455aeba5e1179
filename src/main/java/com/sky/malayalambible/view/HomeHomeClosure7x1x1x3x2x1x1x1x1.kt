/*
 * When invoked, copies one book's details from the shared book list into shared state holders,
 * finding the entry by the index fixed at construction.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure7x1x1x3x2x1x1x1x1(
    private val bookTitle: AtomicReference<MutableState<String>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>

) : () -> Unit {
    override fun invoke() {
        // The title comes from vm's lookup by book number, while tempbookname below takes the
        // entry's own title field.
        bookTitle.get()!!.value =
            vm.get()!!.getBookname(readName.get()!![index].book_num)
        tempbookname.get()!!.value = readName.get()!![index].title
        counter.get()!!.value = true
        // The list is read at call time, not at construction, so index must be within its bounds
        // when invoked.
        counters.get()!!.value = readName.get()!![index].chapter_count
        tempbooknumber.get()!!.value = readName.get()!![index].book_num
    }
}
