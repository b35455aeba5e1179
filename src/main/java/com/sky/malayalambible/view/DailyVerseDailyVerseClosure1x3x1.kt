/*
 * Renders one card of a lazy list of daily verses. invoke is called once per item position and
 * picks a background colour from the shared colour list. When the verse-of-the-day data has an
 * entry at that position, it draws a Card and hands the content to
 * DailyVerseDailyVerseClosure1x3x1x1, passing the same shared references and the chosen colour
 * index. The AtomicReference holders are read with !!, so they must be filled before composition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1(private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>, private val colorsList: AtomicReference<List<Color>?>, private val verseViewModels: AtomicReference<verse_viewModel?>, private val mainActivity: MainActivity, private val bibleViewModels: AtomicReference<BibleViewModel?>, private val clipboardManager: ClipboardManager, private val toast: MutableState<Boolean>, private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>, private val navController: NavHostController) {
    @Composable
    operator fun invoke(items: LazyItemScope, element: Int) {

        // colour index for the card, wrapping around for later items
        var index = AtomicReference<Int?>()
        // Positions above 5 wrap by modulo, so 7 gives 2 and 6 gives 1, while positions 0 to 5 are
        // used as-is. The colour list therefore needs at least six entries.
        if (element > 5) {
             index.set(element % 5)
        } else {
             index.set(element)
        }
        // Positions past the end of the verse data emit nothing.
        if (verseOfTheDay.get()!!.getdata().size > element) {

            Card(
                modifier = Modifier
                    .padding(10.dp),

                backgroundColor = colorsList.get()!![index.get()!!],
                content = {
                DailyVerseDailyVerseClosure1x3x1x1(verseViewModels, verseOfTheDay, element, mainActivity, bibleViewModels, colorsList, index, clipboardManager, toast, loadIssueHandler, navController)() }
            )
        }
    }
}
