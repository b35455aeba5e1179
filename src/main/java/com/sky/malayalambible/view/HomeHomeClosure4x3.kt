/*
 * Draws a card holding a horizontal row of round color swatches for highlighting one verse. The
 * verse is identified by book, chapter and verse index, read from shared atomic references at
 * click time. A tap inserts, replaces or removes the verse's stored color through the view model.
 * It then copies the color the view model reports back into the tick state, so the check mark
 * follows the stored value. Every reference must hold a non-null state before composition and
 * before any click, because each read uses !!.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

// Row of highlight colors for the selected verse; a check mark shows the current one.
@Suppress("LocalVariableName", "PropertyName")
internal class HomeHomeClosure4x3(private val darkmode: AtomicReference<MutableState<Boolean>?>, private val colorChanger: verseColorSaver_viewModel, private val booknum: AtomicReference<MutableState<Int>?>,
                                  private val chapernum: AtomicReference<MutableState<Int>?>, private val verseIndex: AtomicReference<MutableState<Int>?>, private val ticksetter: AtomicReference<MutableState<String>?>) {

    /**
     * Rebuilds the whole swatch row from current state; the scope argument is not read inside.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Background follows the dark-mode state: black when true, white otherwise, with height
        // taken from a shared utils constant.
        Card(
            backgroundColor = if (darkmode.get()!!.value) Color.Black else Color.White,
            modifier = Modifier
                .height(utils.heightforcircleshapeforcolor.dp)
                .fillMaxWidth()
        ) {
            LazyRow( modifier = Modifier
                .padding(top = 20.dp)) {
                // One swatch per entry in utils.color_popup_highlight; each entry is a color
                // string, and AndroidColor.parseColor throws IllegalArgumentException on a
                // malformed one.
                items(count = utils.color_popup_highlight.size) { index ->
                    val color = Color(AndroidColor.parseColor(utils.color_popup_highlight[index]))
                    Card(
                        backgroundColor = color,
                        shape = RoundedCornerShape(50),
                        modifier = Modifier
                            .size(utils.circleshapeforcolor.dp)
                            .padding(10.dp)
                            .clickable {
                                // Same color again removes the highlight, another color replaces it
                                if (colorChanger.check(booknum.get()!!.value,
                                        chapernum.get()!!.value, verseIndex.get()!!.value)) {
                                    // Matching is exact string equality, so the same color written
                                    // with different letter case counts as a different color and
                                    // is replaced rather than removed.
                                    if (colorChanger.getColor(booknum.get()!!.value,
                                            chapernum.get()!!.value, verseIndex.get()!!.value) == utils.color_popup_highlight[index]) {
                                        // Removes the stored highlight for this book, chapter and
                                        // verse triple.
                                        colorChanger.deleteColor(booknum.get()!!.value,
                                            chapernum.get()!!.value, verseIndex.get()!!.value)

                                    }else{
                                        // Keeps the row and overwrites its color, stamping the
                                        // current time in milliseconds.
                                        colorChanger.updateColor(booknum.get()!!.value, chapernum.get()!!.value, verseIndex.get()!!.value, utils.color_popup_highlight[index],
                                            Calendar.getInstance().timeInMillis)
                                    }
                                }else{
                                    // No stored color yet, so a new versecolorSaver is built with
                                    // 0 as its first field, the verse triple, the tapped color and
                                    // the current time.
                                    colorChanger.insertAllColor(versecolorSaver(0, booknum.get()!!.value, chapernum.get()!!.value,
                                        verseIndex.get()!!.value, utils.color_popup_highlight[index], Calendar.getInstance().timeInMillis))

                                }

                                // Reads the color back instead of assigning the tapped one. After
                                // a removal, the tick therefore takes whatever getColor returns
                                // for an uncolored verse.
                                ticksetter.get()!!.value = colorChanger.getColor(booknum.get()!!.value,
                                    chapernum.get()!!.value, verseIndex.get()!!.value)
                            }
                    ) {
                        // At most one swatch shows the check mark: the one whose string equals the
                        // tick state exactly.
                        if (ticksetter.get()!!.value == utils.color_popup_highlight[index]) {
                            Icon(
                                painter = painterResource(R.drawable.check),
                                contentDescription = "",
                                tint = Color.White,
                                modifier = Modifier
                                    .padding(6.dp)
                            )

                        }
                    }
                }
            }
        }
    }
}
