/*
 * Draws a badge whose text is the current chapter number plus one, so a stored chapernum of 0
 * shows as 1, in red on yellow. Tapping the number flips counter, loads the chapter count and book
 * name for booknum from the view model into totalchaptercount and bookTitle, and copies booknum
 * into tempbooknumber. When utils.APPTYPE is 2, the badge background is transparent and its text
 * is empty, so no number is shown.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeDismissibleAppBarClosure5x1x2x1x3(
    private val chapernum: MutableState<Int>,
    private val counter: MutableState<Boolean>,
    private val totalchaptercount: MutableState<Int>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val bookTitle: MutableState<String>,
    private val tempbooknumber: MutableState<Int>
) {
    /**
     * Takes a BoxScope but draws only the badge. The view model reference must hold a non-null
     * model when the number is tapped, because both lookups use !! and would throw on null.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(badgedBoxScope: BoxScope) {
        Badge(
            backgroundColor = if (utils.APPTYPE == 2) Color.Transparent else Color.Yellow,
            content = {
                Text(
                    fontFamily = FontFamily(Font(R.font.regular)),
                    color = Color.Red,
                    text = if (utils.APPTYPE == 2) "" else (chapernum.value + 1).toString(),
                    modifier = Modifier.clickable(
                        onClick = {
                            counter.value = !counter.value
                            totalchaptercount.value =
                                vm.get()!!
                                    .getChapterCount(
                                        booknum.value
                                    )
                            bookTitle.value = vm.get()!!.getBookname(
                                booknum.value
                            )
                            tempbooknumber.value = booknum.value
                        }
                    ),
                    fontSize = getNonScaledSp(15)
                )
            }
        )
    }
}
