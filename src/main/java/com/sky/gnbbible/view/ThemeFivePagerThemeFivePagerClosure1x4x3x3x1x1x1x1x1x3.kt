/*
 * Returns a click handler that opens the reading screen at one verse. It first stores the verse's
 * chapter in utils.libearyChapterNo and saves the book number, chapter number and the
 * onetimeshowhomescreen flag through utils.sharedHelper. Half a second later, on the main looper,
 * it navigates to the home route.
 */
package com.sky.gnbbible.view

import android.os.Handler
import android.os.Looper

import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The list and view model are read again inside the delayed block, so they must still be set, and
 * index still valid, 500 ms after the click.
 */
@Suppress("FunctionName")
fun ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x3(
    allNewContentByBook: AtomicReference<List<verse>?>,
    index: Int,
    mainActivity: MainActivity,
    navController: NavHostController,
    viewModel: AtomicReference<BibleViewModel?>
): () -> Unit = {
    utils.libearyChapterNo = allNewContentByBook.get()!![index].chapter_num
    utils.sharedHelper.putInt(
        mainActivity, utils.booknum_key,
        allNewContentByBook.get()!![index].book_num
    )
    utils.sharedHelper.putInt(
        mainActivity, utils.chapternum,
        allNewContentByBook.get()!![index].chapter_num
    )
    utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
    val handler = Handler(Looper.getMainLooper())
    // Navigate to the chapter after a short delay
    handler.postDelayed({
        // The numbers go into the route as stored, with no 1 added. Segments after the first are
        // joined with " /", so book 1, chapter 2, verse 3 gives home/1 /2 /Name /3.
        navController.navigate(
            Screen.home.route + "/" +
                    allNewContentByBook.get()!![index].book_num + " /" +
                    allNewContentByBook.get()!![index].chapter_num + " /" +
                    viewModel.get()!!.getBookname(
                        allNewContentByBook.get()!![index].book_num
                    ) + " /" +
                    allNewContentByBook.get()!![index].verse_num
        )
    }, 500L)
}
