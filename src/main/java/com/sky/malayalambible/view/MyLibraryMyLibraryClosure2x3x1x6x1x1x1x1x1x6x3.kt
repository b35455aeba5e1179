/*
 * Read action for a saved note. It sets the shared loading flag and stores the note's book and
 * chapter numbers under utils keys through sharedHelper. After 500 ms it navigates to a home route
 * built from the note's book, chapter, book name and verse. It also copies the chapter number into
 * utils.libearyChapterNo straight away.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x3(
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val navController: NavHostController,
    private val bibleViewModel: BibleViewModel
) : Function0<Unit> {
    override fun invoke() {
        loadIssueHandler.get()!!.value = true
        // The book and chapter are saved before the delay starts, so they are already stored when
        // the home route opens.
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            noteLiveData[index].booknum
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            noteLiveData[index].chapternum
        )
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Values are joined with " /", so a space follows each of the first three values. For
            // book 0, chapter 2, book name X and verse 5, the route is the home route plus "/0 /2
            // /X /5".
            navController.navigate(
                "" + Screen.home.route
                        + "/" + noteLiveData[index].booknum + " /"
                        + noteLiveData[index].chapternum + " /"
                        + bibleViewModel.getBookname(noteLiveData[index].booknum) + " /"
                        + noteLiveData[index].versenum
            )
        }, 500)
        // This runs at once, not after the delay, so the value is set before the navigation
        // happens.
        utils.libearyChapterNo = noteLiveData[index].chapternum
    }
}
