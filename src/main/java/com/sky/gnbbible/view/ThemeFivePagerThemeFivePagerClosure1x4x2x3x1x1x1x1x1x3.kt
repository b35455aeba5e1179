/*
 * Opens the home reader at a chosen verse. It clears the load-issue flag, stores the verse's book
 * and chapter in shared preferences and in utils, and then navigates after a 500 ms delay on the
 * main looper. The route carries the book number, chapter, book name and verse.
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

internal class ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x3(
        private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
        private val mainActivity: MainActivity,
        private val allOldContentByBook: AtomicReference<List<verse>?>,
        private val index: Int,
        private val navController: NavHostController,
        private val viewModel: AtomicReference<BibleViewModel?>
) : () -> Unit {
 override fun invoke() {
         // Requires loadIssueHandler to be set, or !! throws before anything is saved.
         loadIssueHandler.get()!!.value = false
         utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
         // Book and chapter are saved as stored in the entity, without the plus one used in
         // display text.
         utils.sharedHelper.putInt(
                 mainActivity, utils.booknum_key, allOldContentByBook.get()!![index].book_num
         )
         utils.sharedHelper.putInt(
                 mainActivity, utils.chapternum, allOldContentByBook.get()!![index].chapter_num
         )

         utils.libearyChapterNo = allOldContentByBook.get()!![index].chapter_num
         val handler = Handler(Looper.getMainLooper())
         // The delayed lambda reads the AtomicReferences again when it runs, so the list current
         // after 500 ms decides the target, and index must still be in range then.
         handler.postDelayed(
                 {
                         // The route has a space before each later slash. Book 1, chapter 2, name
                         // X and verse 4 give "<home route>/1 /2 /X /4".
                         navController.navigate(
                                 Screen.home.route + "/" +
                                         "${allOldContentByBook.get()!![index].book_num
                                         } /${allOldContentByBook.get()!![index].chapter_num
                                         } /" +
                                         "${viewModel.get()!!.getBookname(
                                                 allOldContentByBook.get()!![index].book_num
                                         )
                                         } /${allOldContentByBook.get()!![index].verse_num
                                         }"
                         )
                 }, 500)
 }
}
