/*
 * Opens the tapped verse from allBooksContent in the home screen. It stores a one-time flag,
 * raises loadIssueHandler and saves the verse's book and chapter to shared preferences and
 * utils.libearyChapterNo. After a 500 ms delay it navigates to a home route built from the book
 * number, chapter, book name and verse.
 */
package com.sky.gnbbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x3(
    private val mainActivity:  MainActivity,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val index: Int,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>
) : Function0<Unit> {
    override operator fun invoke() {


        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        // Throws if loadIssueHandler holds null.
        loadIssueHandler.get()!!.value = true
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, allBooksContent.get()!![index].book_num)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, allBooksContent.get()!![index].chapter_num)

        utils.libearyChapterNo =  allBooksContent.get()!![index].chapter_num

        val handler = Handler(Looper.getMainLooper())
            // The list, index and book name are read when this delayed block runs, not at tap
            // time, so a change to allBooksContent within 500 ms changes the destination. The
            // route is built as home/book /chapter /name /verse. For example, book 1, chapter 2,
            // name X and verse 3 give "/1 /2 /X /3" after the home route. Unlike the copy text, no
            // 1 is added to these numbers.
            handler.postDelayed({
                navController.navigate(
                    (Screen.home.route
                            + "/" + allBooksContent.get()!![index].book_num + " /" + allBooksContent.get()!![index].chapter_num + " /" + viewModel.get()!!.getBookname(
                        allBooksContent.get()!![index].book_num
                    ) + " /" + allBooksContent.get()!![index].verse_num)
                )

            }, 500)


    }
}
