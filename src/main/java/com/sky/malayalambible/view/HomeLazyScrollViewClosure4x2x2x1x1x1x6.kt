/*
 * Click handler that moves the reading position forward and may show an interstitial ad. When
 * utils.APPTYPE is 2 it moves to the next book, and otherwise to the next chapter. In both cases
 * it first resets the stored current verse and loads the new first verse into text. It then sets
 * the progress and top-bar flags, launches a scroll coroutine, and saves the new position in
 * sharedHelper. Last, it applies a time-based rule to decide whether to show the ad.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each AtomicReference is read with get()!! only when invoke runs, so its holder must be set
 * before the handler fires.
 */
internal class HomeLazyScrollViewClosure4x2x2x1x1x1x6(
    val mainActivity: MainActivity,
    val indexs: MutableState<Int>,
    val text: MutableState<AnnotatedString>,
    val verModel: AtomicReference<verse_viewModel?>,
    val booknum: MutableState<Int>,
    val progress: AtomicReference<MutableState<Boolean>?>,
    val showtop: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val chapernum: MutableState<Int>,
    val verseIndex: MutableState<Int>,
    val loadinDialogAds: AtomicReference<MutableState<Boolean>?>,
    val pagerStateforlazycolumn: LazyListState,

    ) :
    Function0<Unit> {
    override fun invoke() {
        // APPTYPE 2 steps by book; any other value steps by chapter within the current book.
        if (utils.APPTYPE == 2) {

            utils.sharedHelper.putInt(
                mainActivity,
                utils.tts_currentverse, 0
            )
            // Writes 0 and reads it back, so indexs matches the stored value and restarts at 0.
            indexs.value = utils.sharedHelper.getInt(
                mainActivity,
                utils.tts_currentverse
            )
            // The book number is taken as booknum + 1 before the increment below, so the text
            // matches the book being moved to. For example, booknum 3 loads getverse(4, 0, 0) and
            // then booknum becomes 4.
            text.value = AnnotatedString(
                verModel.get()!!.getverse(
                    booknum.value + 1, 0, 0
                )
            )
            progress.get()!!.value = true
            showtop.value = true


            // Scrolling runs in its own coroutine, so the state writes below happen without
            // waiting for it.
            coroutineScope.launch(
                block = HomeLazyScrollViewClosure4x2x2x1x1x1x6x1(pagerStateforlazycolumn)
            )



                // Saves the new book and resets the stored chapter to 0. chapernum is then read
                // back so the UI state matches storage.
                booknum.value++
                utils.sharedHelper.putInt(
                    mainActivity,
                    utils.chapternum,
                    0
                )
                utils.sharedHelper.putInt(
                    mainActivity,
                    utils.booknum_key,
                    booknum.value
                )
                chapernum.value =
                    utils.sharedHelper.getInt(
                        mainActivity,
                        utils.chapternum
                    )
                verseIndex.value = 0


            // A stored AD_KEY of 0 means no ad has been recorded, so the ad shows at once and the
            // current time is saved. Otherwise the ad shows only when getDuration(now, saved time)
            // reaches the integer in R.string.Intertial. The timestamp is refreshed only when the
            // ad shows.
            if (utils.sharedHelper.getLong(
                    mainActivity,
                    utils.AD_KEY
                ) == 0L
            ) {
                intersitial(
                    mainActivity,
                    loadinDialogAds.get()!!
                )
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )

            } else {
                val duration = getDuration(
                    Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(
                        mainActivity,
                        utils.AD_KEY
                    )
                )
                if (duration >= mainActivity.getString(R.string.Intertial).toInt()) {
                    intersitial(
                        mainActivity,
                        loadinDialogAds.get()!!
                    )
                    utils.sharedHelper.putLong(
                        mainActivity,
                        utils.AD_KEY,
                        Calendar.getInstance().timeInMillis
                    )
                }
            }
        } else {
        utils.sharedHelper.putInt(
            mainActivity,
            utils.tts_currentverse, 0
        )
        indexs.value = utils.sharedHelper.getInt(
            mainActivity,
            utils.tts_currentverse
        )
        // Loads chapter chapernum + 1 before the increment below. For example, chapter 5 loads
        // getverse(booknum, 6, 0) and then chapernum becomes 6.
        text.value = AnnotatedString(
            verModel.get()!!.getverse(
                booknum.value,
                chapernum.value + 1, 0
            )
        )
        progress.get()!!.value = true
        showtop.value = true


        coroutineScope.launch(
            block = HomeLazyScrollViewClosure4x2x2x1x1x1x6x2(pagerStateforlazycolumn)
        )

        chapernum.value++
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            chapernum.value
        )
        // Reading back the value just saved keeps chapernum equal to storage; verseIndex then
        // restarts at 0.
        chapernum.value =
            utils.sharedHelper.getInt(
                mainActivity,
                utils.chapternum
            )
        verseIndex.value = 0

        // Same ad timing rule as in the book branch.
        if (utils.sharedHelper.getLong(
                mainActivity,
                utils.AD_KEY
            ) == 0L
        ) {
            intersitial(
                mainActivity,
                loadinDialogAds.get()!!
            )
            utils.sharedHelper.putLong(
                mainActivity,
                utils.AD_KEY,
                Calendar.getInstance().timeInMillis
            )

        } else {
            val duration = getDuration(
                Calendar.getInstance().timeInMillis,
                utils.sharedHelper.getLong(
                    mainActivity,
                    utils.AD_KEY
                )
            )
            if (duration >= mainActivity.getString(R.string.Intertial).toInt()) {
                intersitial(
                    mainActivity,
                    loadinDialogAds.get()!!
                )
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )
            }
        }
    }

    }
}
