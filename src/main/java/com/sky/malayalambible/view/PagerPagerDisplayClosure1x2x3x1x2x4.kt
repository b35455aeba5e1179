/*
 * Lists books as drop-down menu entries, each followed by a spacer, and a click writes the chosen
 * title and an index into shared state and closes the menu. Nothing is drawn while the allBooks
 * reference is null or temp is empty, and the entries come from temp, not from allBooks. The title
 * colour depends on a flag read through utils.sharedHelper.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.topbar
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x1x2x4(
    private val allBooks: AtomicReference<List<Book>?>,
    private val temp: ArrayList<Book>,
    private val book: AtomicReference<MutableState<String>?>,
    private val newBookIndex: AtomicReference<MutableState<Int>?>,
    private val expandedDelegate: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        if (allBooks.get() != null) {
            if (temp.isNotEmpty()) {
                val lastValue = temp.size
                for (index in 0 until lastValue) {
                    // Only positions 39 and later in temp get an entry, so a temp of 66 books
                    // yields 27 entries, and a list of 39 or fewer books shows none.
                    if (index >= 39) {
                        // A click sets the title, closes the menu through the expanded flag, then
                        // stores the position minus one, so picking temp[40] writes 39 to
                        // newBookIndex.
                        DropdownMenuItem(
                            onClick = {
                                book.get()!!.value = temp[index].title
                                expandedDelegate.value = false
                                newBookIndex.get()!!.value = index - 1
                            },
                            modifier = Modifier,
                            content = {
                                val title = temp[index].title
                                val toolTipColor = if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) {
                                    // White is used when the flag read under utils.dark is true,
                                    // otherwise the topbar theme colour.
                                    Color.White
                                } else {
                                    topbar
                                }
                                val fontFamily = fonterFamily.get()!!.value
                                // larger text on tablets
                                val fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 18)
                                Text(
                                    text = title,
                                    color = toolTipColor,
                                    fontSize = fontSize,
                                    fontFamily = fontFamily
                                )
                            }
                        )
                        // The spacer is emitted inside the loop after each entry, so the menu gets
                        // one gap per listed book.
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                }
            }
        }
    }
}
