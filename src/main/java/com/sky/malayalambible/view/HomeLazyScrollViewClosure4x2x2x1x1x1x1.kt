/*
 * Handles a "previous" action on the reading screen. Depending on utils.APPTYPE, it steps back
 * either a whole book or one chapter. It then resets the TTS verse position and verseIndex to 0,
 * loads the new page's first verse into text, raises the progress and showtop flags, scrolls the
 * list and persists the new position through utils.sharedHelper. Both branches then run the same
 * interstitial pacing, which keys on the last ad time stored under AD_KEY. verModel, progress and
 * loadinDialogAds must already hold values, since each is read with !!.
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

internal class HomeLazyScrollViewClosure4x2x2x1x1x1x1(
    private val booknum: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val indexs: MutableState<Int>,
    private val text: MutableState<AnnotatedString>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val progress: AtomicReference<MutableState<Boolean>?>,
    private val showtop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val verseIndex: MutableState<Int>,
    private val loadinDialogAds: AtomicReference<MutableState<Boolean>?>,
    private val chapernum: MutableState<Int>,
    private val pagerStateforlazycolumn: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        // APPTYPE 2 navigates by book; every other value navigates by chapter within the current
        // book.
        if (utils.APPTYPE ==2){
            // Step back one book and start at its first chapter
            booknum.value = booknum.value-1
            // Writing 0 and reading it back keeps indexs equal to the stored TTS position, so both
            // start the new page at verse 0.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse,0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // This fetch uses the already decremented booknum, so going from book 5 to 4 shows
            // verse 0 of chapter 0 of book 4.
            text.value=AnnotatedString(verModel.get()!!.getverse(booknum.value,0,0))
            progress.get()!!.value=true
            showtop.value=true


            coroutineScope.launch(block = HomeLazyScrollViewClosure4x2x2x1x1x1x1x1(pagerStateforlazycolumn))

            chapernum.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)

            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.value)


            verseIndex.value = 0

            // A stored 0 means no ad time has been recorded yet, so the first call shows the
            // interstitial at once and stamps the current time.
            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) ==0L) {

                intersitial(mainActivity, loadinDialogAds.get()!!)
                utils.sharedHelper.putLong(
                    mainActivity, utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )

            } else {

                // Otherwise the gap since the last stamp, from getDuration, is compared with the
                // threshold held as text in R.string.Intertial; parseInt throws if that text is
                // not an integer.
                val showTime = getDuration(
                    Calendar.getInstance().timeInMillis,
                    (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY))
                )

                val time = mainActivity.getString(R.string.Intertial);




                if (showTime >= Integer.parseInt(time)) {
                    intersitial(
                        mainActivity,
                        loadinDialogAds.get()!!

                    )
                    // The time is restamped only when an ad shows, so the gap keeps growing across
                    // calls until it reaches the threshold.
                    utils.sharedHelper.putLong(
                        mainActivity, utils.AD_KEY,
                        Calendar.getInstance().timeInMillis
                    )

                }
            }

        }
        else {

            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse,0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // chapernum - 1 is used here before chapernum itself is decremented below, so from
            // chapter 5 the text comes from chapter 4 and chapernum then becomes 4.
            text.value=AnnotatedString(verModel.get()!!.getverse(booknum.value,chapernum.value-1,0))
            progress.get()!!.value=true
            showtop.value=true




            coroutineScope.launch {
                pagerStateforlazycolumn.scrollToItem(0)
            }


            chapernum.value = chapernum.value - 1

            // Unlike the book branch, only the chapter is persisted here, because booknum does not
            // change.
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)

            verseIndex.value = 0

            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) ==0L) {

                intersitial(mainActivity, loadinDialogAds.get()!!)
                utils.sharedHelper.putLong(
                    mainActivity, utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )

            } else {

                val showTime = getDuration(
                    Calendar.getInstance().timeInMillis,
                    (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY))
                )

                val time = mainActivity.getString(R.string.Intertial);




                if (showTime >= Integer.parseInt(time)) {
                    intersitial(
                        mainActivity,
                        loadinDialogAds.get()!!

                    )
                    utils.sharedHelper.putLong(
                        mainActivity, utils.AD_KEY,
                        Calendar.getInstance().timeInMillis
                    )

                }
            }

        }

    }
}
