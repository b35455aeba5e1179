/*
 * Click handler that opens a bookmarked verse in the reader. It first raises a loading flag and
 * then schedules navigation on the main thread after 500 ms. Before that delay ends, it stores the
 * book and chapter through the shared helper and copies the chapter into a shared field. The
 * bookmark at index supplies every number, so index must lie within readAllverser.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x3(
    private val loadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val readAllverser: List<Bookmarks>,
    private val index: Int,
    private val navController: NavHostController,
    private val bibleViewModels: BibleViewModel
) : () -> Unit {
    override fun invoke() {
        openVerse()
    }

    private fun openVerse() {

        loadIssueHanlder.get()!!.value = true

        // Navigate to the bookmarked verse after a short delay
        Handler(Looper.getMainLooper())
            .postDelayed(
                { navigateToVerse(navController, readAllverser, index, bibleViewModels) },
                500
            )
        // These writes run at once, so the stored book and chapter are in place before the delayed
        // navigation fires.
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key, readAllverser[index].booknum
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum, readAllverser[index].chapternum
        )

        utils.libearyChapterNo = readAllverser[index].chapternum
    }

    private fun navigateToVerse(
        navController: NavHostController,
        readAllverser: List<Bookmarks>,
        index: Int,
        bibleViewModel: BibleViewModel
    ) {
        // The route joins the home route with book number, chapter number, book name and verse
        // number, with " /" before each part after the first; for book 0, chapter 2 and verse 4
        // this gives home route, "/0 /2 /", the book name, then " /4".
        navController.navigate(
            Screen.home.route + "/" + readAllverser[index].booknum +
                " /" + readAllverser[index].chapternum +
                " /"
                + bibleViewModel.getBookname(readAllverser[index].booknum) +
                " /"
                + readAllverser[index].versenum
        )
    }
}
