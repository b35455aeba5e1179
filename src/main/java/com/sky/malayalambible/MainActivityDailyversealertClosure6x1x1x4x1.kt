/*
 * Runs when the reader picks the read option on the daily verse alert. It saves the verse's book
 * and chapter, loads them back into the Compose states and the shared chapter number, and records
 * currentDate under the daily verse key. It then launches a coroutine that scrolls the lists to
 * the verse, sets the verse number state and hides the alert. Every AtomicReference is read with
 * !!, so each must be set first.
 */
package com.sky.malayalambible

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal class MainActivityDailyversealertClosure6x1x1x4x1(
    private val mainActivity: MainActivity,
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val currentDate: String,
    private val scope: AtomicReference<CoroutineScope?>,
    private val versenum: MutableState<Int>,
    private val open: AtomicReference<MutableState<Boolean>?>,
    private val themefiveLazyRowstate: LazyListState,
    private val pagerStateforlazycolumn: LazyListState
) : () -> Unit {
    override fun invoke() {
     saveVerse()
    }

    private fun saveVerse() {
            utils.sharedHelper.putInt(
                mainActivity,
                utils.booknum_key,
                verseOfTheDay.get()!!.booknum(verseOfTheDay.get()!!.displayMaxTImeStam())
            )
            utils.sharedHelper.putInt(
                mainActivity,
                utils.chapternum,
                verseOfTheDay.get()!!.chapternum(verseOfTheDay.get()!!.displayMaxTImeStam())
            )
            booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            utils.libearyChapterNo = chapernum.value
            utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, currentDate)
            // The scrolling runs in a coroutine because both scroll calls suspend, and the code
            // after this block does not wait for it.
            scope.get()!!.launch {
                // Theme 5 shows a lazy row that has to be moved to the reader page first
                if (utils.APPTHEME == 5) {
                    // animateScrollToItem suspends until the animation ends, so the column scroll
                    // below only starts once the row has settled.
                    themefiveLazyRowstate.animateScrollToItem(1)
                }
                // The verse number is looked up again when the coroutine runs, using
                // displayMaxTImeStam at that moment.
                val verseIndex = verseOfTheDay.get()!!.versenum(
                    verseOfTheDay.get()!!.displayMaxTImeStam()
                ).toInt()
                // The verse number is passed straight in as the item index with no offset, so
                // verse 5 scrolls to item 5.
                pagerStateforlazycolumn.scrollToItem(verseIndex)
            }
            versenum.value =
                verseOfTheDay.get()!!.versenum(verseOfTheDay.get()!!.displayMaxTImeStam()).toInt()
            println(
                "verseindexis " + verseOfTheDay.get()!!.versenum(
                    verseOfTheDay.get()!!.displayMaxTImeStam()
                )
            )
            open.get()!!.value = false
            utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, currentDate)
        }
}
