/*
 * Jumps from one listed verse to the home screen. It raises the load flag and saves the verse's
 * book and chapter in shared preferences with the onetimeshowhomescreen flag. It then sets
 * utils.libearyChapterNo and navigates after a delay.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x3(
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>
) : () -> Unit {
    override operator fun invoke() {
        loadIssueHandler.get()!!.value = true
        utils.sharedHelper.putBoolean(
            mainActivity,
            "onetimeshowhomescreen",
            true
        )
        utils.sharedHelper.putInt(
            mainActivity, utils.booknum_key,
            allContentByBook.get()!![index].book_num
        )
        utils.sharedHelper.putInt(
            mainActivity, utils.chapternum,
            allContentByBook.get()!![index].chapter_num
        )
        utils.libearyChapterNo = allContentByBook.get()!![index].chapter_num
        // Navigation runs 500 ms later on the main thread and reads the list again at that time,
        // so it uses whatever list allContentByBook holds then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ // open the selected verse on the home screen
            // Route segments stay zero-based and are joined by " /", so book 3, chapter 0, verse 4
            // give the home route plus "/3 /0 /Name /4".
            navController.navigate(
                Screen.home.route + "/"
                        + allContentByBook.get()!![index].book_num.toString() + " /"
                        + allContentByBook.get()!![index].chapter_num
                        + " /" + viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num)
                        + " /" + allContentByBook.get()!![index].verse_num
            )
        }, 500)
    }
}
