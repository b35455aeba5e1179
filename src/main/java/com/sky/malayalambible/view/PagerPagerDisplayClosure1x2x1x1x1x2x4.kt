/*
 * Fills a drop-down column with one item per entry in temp, each showing its title in the shared
 * font. Nothing is drawn unless allBooks holds a list and temp is non-empty. Clicking an item
 * writes its title into the shared book state, sets the expanded flag to false and stores a value
 * derived from the item's position in bookIndex.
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
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.topbar
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x1x2x4(
    private val allBooks: AtomicReference<List<Book>?>,
    private val temp: ArrayList<Book>,
    private val book: AtomicReference<MutableState<String>?>,
    private val bookIndex: AtomicReference<MutableState<Int>?>,
    private val expandedDelegate: MutableState<Boolean>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // allBooks is only checked for null here; its contents are not read.
        if (allBooks.get() != null) {
            if (temp.isNotEmpty()) {
                // Loops by position, so each item's onClick lambda captures its own index value.
                for (index in 0 until temp.size) {
                    DropdownMenuItem(
                        onClick = {
                            book.get()!!.value = temp[index].title
                            expandedDelegate.value = false
                            bookIndex.get()!!.value = index - 1
                        },
                        content = {
                            Text(
                                text = temp[index].title,
                                fontFamily = fonterFamily.get()!!.value,
                                color = when (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                                    // The text color follows the stored dark flag: white when it
                                    // is true, otherwise the theme's topbar color.
                                    true -> Color.White
                                    else -> topbar
                                },
                                fontSize = when (utils.isTabDevice(mainActivity)) {
                                    // Devices that utils.isTabDevice reports as tablets get size
                                    // 23, others 18, both passed through nonScaledSp.
                                    true -> 23.nonScaledSp
                                    else -> 18.nonScaledSp
                                }
                            )
                        }
                    )
                    // Adds 8 dp of padding-based spacing after every item, including the last.
                    Spacer(modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
