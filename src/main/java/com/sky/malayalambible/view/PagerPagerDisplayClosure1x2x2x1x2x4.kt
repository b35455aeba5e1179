/*
 * Fills a dropdown menu with book titles from temp, each followed by a spacer, and handles a pick
 * by updating shared state. Nothing is drawn unless allBooks holds a list and temp has entries,
 * yet the items themselves come from temp. A click writes the chosen title into book, clears
 * expanded and stores an offset index in oldBookIndex.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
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

internal class PagerPagerDisplayClosure1x2x2x1x2x4(
    private val allBooks: AtomicReference<List<Book>?>,
    private val temp: ArrayList<Book>,
    private val book: AtomicReference<MutableState<String>?>,
    private val oldBookIndex: AtomicReference<MutableState<Int>?>,
    private val expanded: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        /*books list*/
        if (allBooks.get() != null) {
            // temp is a non-null type, so this only checks for emptiness; an empty list draws no
            // items.
            if (!temp.isNullOrEmpty()) {
                // Indices run from 0 to temp.size - 1; with 50 entries, indices 0 to 38 produce
                // items.
                repeat(temp.size) {
                    // only the first 39 books are offered in the menu
                    if (it < 39) {
                        // The stored index is one less than the position, so picking the first
                        // entry writes -1 and the third writes 1.
                        DropdownMenuItem(
                            onClick = {
                                book.get()!!.value = temp[it].title
                                expanded.value = false
                                oldBookIndex.get()!!.value = it - 1
                            }
                        ) {
                            // The text is white when the dark flag is set, otherwise topbar; its
                            // size is 23 on tablets and 18 elsewhere.
                            Text(
                                temp[it].title,
                                color = if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) Color.White else topbar,
                                fontFamily = fonterFamily.get()!!.value,
                                fontSize = (if (utils.isTabDevice(
                                        mainActivity
                                    )
                                ) 23 else 18).nonScaledSp
                            )
                        }

                        // Each item is followed by its own spacer, so the last item also has one.
                        Spacer(Modifier.padding(8.dp))
                    }
                }
            }
        }
    }
}
