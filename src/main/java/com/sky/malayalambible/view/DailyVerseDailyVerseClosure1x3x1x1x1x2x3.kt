/*
 * Click action that opens the daily verse in the reader. It stores the entry's chapter in utils
 * and its book and chapter through utils.sharedHelper, then sets onetimeshowhomescreen and turns
 * loading on. It navigates home 500 ms later on the main thread.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1x1x1x2x3(
    private val verseofthedy: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val bibleViewModels: AtomicReference<BibleViewModel?>
) : () -> Unit {
    override fun invoke() {

        utils.libearyChapterNo = verseofthedy.get()!!.getdata()[index].Chapter

        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            verseofthedy.get()!!.getdata()[index].Book_Id
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            verseofthedy.get()!!.getdata()[index].Chapter
        )

        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

        // Loading is switched on before the delayed post, so it is already true for the whole 500
        // ms wait.
        loadIssueHandler.get()!!.value = true

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Every segment but the last ends in a space, so Book_Id 0, Chapter 2 and Verse "4"
            // give "/0 /2 /<name> /4"; these are stored, unshifted values, read again when the
            // delay ends.
            navController.navigate(
                Screen.home.route
                        + "/" + verseofthedy.get()!!.getdata()[index].Book_Id + " "
                        + "/" + verseofthedy.get()!!.getdata()[index].Chapter + " "
                        + "/" + bibleViewModels.get()!!.getBookname(verseofthedy.get()!!.getdata()[index].Book_Id) + " "
                        + "/" + verseofthedy.get()!!.getdata()[index].Verse + ""
            )
        }, 500)
    }
}
