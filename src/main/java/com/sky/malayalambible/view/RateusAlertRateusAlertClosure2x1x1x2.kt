/*
 * Fills a lazy grid with one cell per rating icon, each cell an image above a label, and turns
 * taps into a shared selected index. The index lives in the MutableState held by demo, where -1
 * means nothing is picked. A tap writes the cell's index, and because every cell reads that state
 * during composition, the grid recomposes and repaints. Cells at or below the picked index all
 * show the picked icon's highlighted image, so the row fills up to the choice like a rating bar.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

/**
 * Serves as the content lambda of a vertical lazy grid; demo must hold a non-null state before the
 * grid composes, since every read of it uses !!.
 */
internal class RateusAlertRateusAlertClosure2x1x1x2(
    private val rateusIcons: List<RateusIcon>,
    private val demo: AtomicReference<MutableState<Int>?>,
    private val interactionSource: MutableInteractionSource,
    private val darkmode: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // One item per entry in rateusIcons, so index always stays within the list, and an empty
        // list gives an empty grid.
        lazyVerticalGrid.items(rateusIcons.size) { index ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // -1 means no emoji has been picked yet
                if (demo.get()!!.value == -1) {
                    Image(
                        painter = painterResource(rateusIcons[index].image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(35.dp)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // Writes the tapped index; the dialog's submit and dismiss actions
                                // later read this value and reset it to -1.
                                demo.get()!!.value = index
                            }
                    )
                    val text = rateusIcons[index].text
                    val family = FontFamily(Font(R.font.regular))
                    // Reading the value here subscribes the cell to darkmode, so a dark-mode
                    // change recomposes it even though the value itself is not used.
                    darkmode.value
                    Text(
                        text = text,
                        color = Color.Black,
                        fontSize = 11.nonScaledSp,
                        fontFamily = family
                    )
                } else {
                    // For example, with the picked index at 2, cells 0, 1 and 2 show
                    // rateusIcons[2].imagevisible and cells 3 onward show their own image; labels
                    // always keep each cell's own text and grow from 11 to 12 once something is
                    // picked.
                    if (index <= demo.get()!!.value) {
                        // icons up to the picked one show the picked emoji's highlighted image
                        Image(
                            painter = painterResource(rateusIcons[demo.get()!!.value].imagevisible),
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    demo.get()!!.value = index
                                }
                        )
                        val text = rateusIcons[index].text
                        val family = FontFamily(Font(R.font.regular))
                        darkmode.value
                        Text(
                            text = text,
                            color = Color.Black,
                            fontSize = 12.nonScaledSp,
                            fontFamily = family
                        )
                    } else {
                        // Cells after the picked one stay tappable, so tapping one moves the
                        // choice forward, while tapping a highlighted cell moves it back.
                        Image(
                            painter = painterResource(rateusIcons[index].image),
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .clickable {
                                    demo.get()!!.value = index
                                }
                        )
                        val text = rateusIcons[index].text
                        val family = FontFamily(Font(R.font.regular))
                        darkmode.value
                        Text(
                            text = text,
                            color = Color.Black,
                            fontSize = 12.nonScaledSp,
                            fontFamily = family
                        )
                    }
                }
            }
        }
    }
}
