/*
 * Draws one row of a lazy list of books for the item at a given index, using state holders handed
 * in at construction. The row is a card that highlights the book matching the current selection,
 * shows a themed number tab, the book title, an optional marker badge and a chapter-count box.
 * Clicking the row runs a handler built from the same holders plus the index. Every holder read
 * here goes through get()!!, so each must already hold a non-null value when the row composes, and
 * readName must hold more than index entries.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The holders are shared with the click handler and the two nested renderers, so changes made
 * through them are seen by every row that reads them.
 */
internal class HomeHomeClosure8x1x1x3x2x1x1(
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val readName: AtomicReference<List<Book>?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val BookTitle: AtomicReference<MutableState<String>?>,
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val marker: AtomicReference<mark_viewModel?>
    ) {
    /**
     * index selects the entry of readName for this row; an index at or past the list size throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Only the books from position 39 onward are shown in this list
        if (index >= 39) {
            // Green wins over dark mode: if getBookname(booknum.value) equals this row's title,
            // the card is green whether darkmode is on or off; otherwise it is black in dark mode
            // and white in light mode.
            Card(
                modifier = Modifier.padding(7.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = if (vm.get()!!.getBookname(booknum.get()!!.value) == readName.get()!![index].title) Color.Green else if (darkmode.get()!!.value)
                    Color.Black
                else
                    Color.White
            ) {
                // The whole row is the click target, and its handler is built anew on each
                // composition with this row's index.
                Row(
                    modifier = Modifier.clickable(
                        onClick = HomeHomeClosure8x1x1x3x2x1x1x1x1(BookTitle, vm, readName, index, tempbookname, counter, counters, tempbooknumber)
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the right-hand corners are rounded, so the number tab sits flush
                    // against the left edge. In dark mode the tab is black and theme is ignored;
                    // otherwise theme.value must be a string parseColor accepts, such as
                    // "#RRGGBB", or it throws IllegalArgumentException.
                    Card(
                        modifier = Modifier
                            .padding(top = 6.dp, bottom = 6.dp)
                            .wrapContentSize()
                            .width(55.dp),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 20.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 20.dp
                        ),
                        backgroundColor = Color(android.graphics.Color.parseColor(if (darkmode.get()!!.value) "#000000" else theme.get()!!.value))
                    ) {
                        HomeHomeClosure8x1x1x3x2x1x1x1x2x1(
                            index,
                            fonterFamily
                        )()
                    }
                    // weight(1f) gives the title all width left over after the fixed-size tab,
                    // badge and count box, so long titles shrink rather than push those boxes out.
                    Text(
                        text = readName.get()!![index].title,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 9.dp),
                        fontSize = getNonScaledSp(20),
                        fontWeight = FontWeight.Bold,
                        color = if (darkmode.get()!!.value) Color.White else Color.Black,
                        fontFamily = fonterFamily.get()!!.value
                    )
                    // Marker badge, shown only when the marker count for this book is non-zero
                    if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)) != 0) {
                        // The marker count is fetched again with the same book number as the check
                        // above and, together with the book's chapter_count, is handed to the
                        // badge renderer inside AtomicReference holders.
                        val count = AtomicReference<Int?>(marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)))
                        val count2 = AtomicReference<Int?>(readName.get()!![index].chapter_count)

                        Card(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 5.dp, bottom = 5.dp, end = 20.dp),
                            shape = RoundedCornerShape(10.dp),
                            backgroundColor = Color.White
                        ) {
                            HomeHomeClosure8x1x1x3x2x1x1x1x2x2(count, count2, fonterFamily)()
                        }
                    }
                    // The chapter-count box has a fixed 55 dp width and a gray background in both
                    // light and dark mode.
                    Card(
                        modifier = Modifier.width(55.dp).padding(
                            start = 9.dp, end = 5.dp
                        ),
                        backgroundColor = Color.Gray
                    ) {
                        // The text is white on the gray box in both modes, and it uses the same
                        // font family holder as the title.
                        Text(
                            text = readName.get()!![index].chapter_count.toString(),
                            modifier = Modifier.padding(
                                start = 2.dp,
                                end = 5.dp,
                                top = 10.dp,
                                bottom = 10.dp
                            ),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            fontSize = getNonScaledSp(20),
                            fontWeight = FontWeight.Bold,
                            fontFamily = fonterFamily.get()!!.value
                        )
                    }
                }
            }
        }
    }
}
