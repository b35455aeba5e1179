/*
 * Opens the home screen at a chosen verse. It stores the verse's book and chapter in utils and in
 * shared preferences, then navigates after a delay.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x3(
    private val allNewContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Remember the chosen book and chapter, then open it on the home screen after a short delay
        utils.libearyChapterNo = allNewContentByBook.get()!![index].chapter_num
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            allNewContentByBook.get()!![index].book_num
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            allNewContentByBook.get()!![index].chapter_num
        )
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

        // The navigation runs on the main thread 500 ms later. The verse is looked up again from
        // the shared list at that moment, so it uses whatever list the reference holds then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({

            // With book_num 3, chapter_num 2 and verse_num 4 the route is the home route plus "/3
            // /2 /<book name> /4". It uses the raw stored numbers, not the one-higher display
            // form.
            navController.navigate(
                Screen.home.route + "/" + allNewContentByBook.get()!![index].book_num + " /" + allNewContentByBook.get()!![index].chapter_num + " /" + viewModel.get()!!.getBookname(
                    allNewContentByBook.get()!![index].book_num
                ) + " /" + allNewContentByBook.get()!![index].verse_num
            )
        }, 500)
    }
}
