/*
 * Builds the rows of a lazy list of books as a function object applied to a LazyListScope, with
 * one list item per entry in the readName list. Shared values arrive through AtomicReference or
 * MutableState holders and are read with get()!! while a row composes, so each reference must be
 * filled before the list is shown. Each row is a card holding a gray leading card, the title, an
 * optional count badge and a gray trailing card. Separate closure objects built from the same
 * references and index draw the leading card, trailing card and badge, and handle clicks.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import java.util.concurrent.atomic.AtomicReference

// LazyListScope body of the books list in home.kt

internal class HomeHomeClosure7x1x1x3x2x1(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val bookTitle: AtomicReference<MutableState<String>?>,
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val statuebarColor: Int,
    private val marker: AtomicReference<mark_viewModel?>
) : (LazyListScope) -> Unit {
    /**
     * Registers the items only; the row content runs lazily as each item scrolls into view.
     */
    override fun invoke(it: LazyListScope) {
        // The item count is the full list size, so indices below 39 still exist as items but
        // compose no content.
        it.items(readName.get()!!.size) { index ->
            // Only the books from index 39 onward are listed
            if (index>=39) {
                // The view model turns the book number stored under booknum_key into a name, and
                // when that name equals this row's title the card takes the pink highlight. Every
                // other row gets a white background.
                Card(
                    modifier = Modifier.padding(7.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (vm.get()!!.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == readName.get()!![index].title) {
                        Color(android.graphics.Color.parseColor("#FFEAEF"))
                    } else {
                        if (!darkmode.get()!!.value) {
                            Color.White
                        } else {
                            Color(android.graphics.Color.parseColor("#FFFFFF"))
                        }
                    }
                ) {
                    // Clicking anywhere in the row runs the click closure, which receives the row
                    // index and the state holders it works with.
                    Row(
                        modifier = Modifier.clickable(
                            onClick = HomeHomeClosure7x1x1x3x2x1x1x1x1(
                                bookTitle, vm, readName, index, tempbookname,
                                counter, counters, tempbooknumber
                            )
                        )) {
                        // Fixed 55 by 60 dp box whose content is drawn by a separate closure for
                        // this index.
                        Card(
                            modifier = Modifier
                                .height(55.dp)
                                .width(60.dp)
                                .padding(start = 6.dp, top = 6.dp),
                            backgroundColor = Color.LightGray,
                            shape = RoundedCornerShape(0.dp)
                            ,
                            content = { HomeHomeClosure7x1x1x3x2x1x1x1x2x1(vm, mainActivity, readName, index)() }
                        )
                        // The title color comes from the statuebarColor int passed in, not from
                        // darkmode.
                        Text(
                            text = readName.get()!![index].title,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .weight(1f)
                                .padding(15.dp),  // Fills the remaining row width
                            fontSize = 20.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            color = Color(statuebarColor)
                        )

                        // The view model maps the title to a book number, and the badge appears
                        // only when the marker count for that number is nonzero. For example, a
                        // count of 3 shows a badge built from 3 and the book's chapter_count,
                        // while a count of 0 shows nothing.
                        if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title))!=0) {
                            // The count is read again and boxed in an AtomicReference, so the
                            // badge closure takes it the same way as the other shared values.
                            val count = AtomicReference<Int?>()
                            count.set(marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)))
                            val chapter_count = AtomicReference<Int?>()
                            chapter_count.set(readName.get()!![index].chapter_count)
                            // The badge background turns black when darkmode is on and is white
                            // otherwise.
                            Card(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 0.dp, top = 5.dp,end=20.dp, bottom =5.dp),
                                backgroundColor = if (darkmode.get()!!.value) Color.Black else Color.White,
                                shape = RoundedCornerShape(10.dp),
                                content = { HomeHomeClosure7x1x1x3x2x1x1x1x2x2(count, chapter_count)() }
                                )
                        }

                        // The trailing box matches the leading one in size, with its padding on
                        // the end side instead of the start.
                        Card(
                            modifier = Modifier
                                .height(55.dp)
                                .width(60.dp)
                                .padding(start = 0.dp, top = 6.dp,end=6.dp),
                            shape = RoundedCornerShape(0.dp),
                            backgroundColor = Color.LightGray
                            ,
                            content = { HomeHomeClosure7x1x1x3x2x1x1x1x2x3(vm, mainActivity, readName, index)() }
                        )
                }
                }
            }

        }
    }
}
