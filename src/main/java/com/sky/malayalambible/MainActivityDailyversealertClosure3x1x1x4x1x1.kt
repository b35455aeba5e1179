/*
 * A suspend action that moves two lists to the verse of the day. Under theme 5 it first animates
 * the row to index 1, then jumps the column to the index the view model returns.
 */
package com.sky.malayalambible

import androidx.compose.foundation.lazy.LazyListState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class MainActivityDailyversealertClosure3x1x1x4x1x1(
    private val themefiveLazyRowstate: LazyListState,
    private val pagerStateforlazycolumn: LazyListState,
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (utils.APPTHEME == 5) {
            themefiveLazyRowstate.animateScrollToItem(1)
        }
        val verseOfTheDayText =
            verseOfTheDay.get()!!.versenum(
                verseOfTheDay.get()!!
                    .displayMaxTImeStam()
            )

        // versenum's result must parse as an Int or toInt throws. The jump is unanimated and
        // starts only after the theme-5 animation has finished.
        pagerStateforlazycolumn.scrollToItem(verseOfTheDayText.toInt())
    }
}
