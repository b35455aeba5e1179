/*
 * Handles a click by opening the verse at index on the home screen. First it saves the verse's
 * book and chapter to shared preferences and to the shared libearyChapterNo, and sets the load
 * flag. Then it posts a navigation to the main looper to run 500 ms later.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils.Companion.libearyChapterNo
import com.sky.malayalambible.view.utils.Companion.booknum_key
import com.sky.malayalambible.view.utils.Companion.chapternum
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x3 (private val mainActivity: MainActivity,
                       private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
                       private val allBooksContent: AtomicReference<List<verse>?>,
                       private val index : Int,
                       private val navController: NavHostController,
                       private val viewModel: AtomicReference<BibleViewModel?>
                    ) : Function0<Unit> {


    override fun invoke() {
        sharedHelper.putBoolean(mainActivity,"onetimeshowhomescreen" ,true)
        loadIssueHandler.get()!!.value = true
        // The book and chapter are stored as the raw values, without the one that the copy and
        // share text adds to them.
        sharedHelper.putInt(mainActivity,
            booknum_key,
            allBooksContent.get()!![index].book_num

        );
                                    sharedHelper.putInt(mainActivity,
                                        chapternum,
                                        allBooksContent.get()!![index].chapter_num)
       libearyChapterNo = allBooksContent.get()!![index].chapter_num
        // Open the verse on the home screen after a short delay
        val handler = Handler( Looper.getMainLooper())
        // The route joins the book number, chapter number, book name and verse number with " /"
        // separators. For example, book 0, chapter 2 and verse 15 give the home route + "/0 /2 /"
        // + name + " /15". The list and the view model are read only when the delayed post runs,
        // so they must still hold values at that point.
        handler.postDelayed({  navController.navigate(
            Screen.home.route +
                    "/${allBooksContent.get()!![index].book_num} /${allBooksContent.get()!![index].chapter_num} /" +viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num) + " /${allBooksContent.get()!![index].verse_num}") } , 500);



    }
}
