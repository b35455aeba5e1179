/*
 * Click handler for reading a listed verse. It sets the "onetimeshowhomescreen" preference and the
 * load flag, saves the verse's book and chapter to preferences and to utils.libearyChapterNo, and
 * then moves to the home route on the main thread after 500 ms.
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

/**
 * index selects the verse in allOldBook. That list is read again when the delayed navigation runs,
 * so it must still hold this index then.
 */
internal class PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x3(private val mainActivity: MainActivity, private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>, private val allOldBook: AtomicReference<List<verse>?>, private val index: Int, private val navController: NavHostController, private val viewModel: AtomicReference<BibleViewModel?>):(() -> Unit){
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen",true)
        loadIssueHandler.get()!!.value=true

        // Book and chapter are saved in their stored zero-based form, not the one-based form used
        // in the copy and share text.
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, allOldBook.get()!![index].book_num)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, allOldBook.get()!![index].chapter_num)
        utils.libearyChapterNo=allOldBook.get()!![index].chapter_num

        // Navigate to the chosen verse after a short delay
        val handler = Handler(Looper.getMainLooper())
        // postDelayed on the main looper makes the navigation run on the UI thread 500 ms after
        // the flags and preferences above are written.
        handler.postDelayed({
            navController.navigate(
                Screen.home.route + "/" + allOldBook.get()!![index].book_num + " /" + allOldBook.get()!![index].chapter_num + " /" + viewModel.get()!!.getBookname(allOldBook.get()!![index].book_num) + " /" + allOldBook.get()!![index].verse_num
            )
        }, 500)

    }
}
