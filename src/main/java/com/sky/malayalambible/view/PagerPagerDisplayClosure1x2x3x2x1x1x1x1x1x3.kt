/*
 * Opens the chosen verse on the home screen. It turns on the loading flag, saves the verse's book
 * and chapter both to shared preferences and to the utils chapter field, and then navigates half a
 * second later.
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

internal class PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x3(
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val newTest: AtomicReference<List<verse>?>,
    private val index: Int,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>
) : () -> Unit {

    override fun invoke() {
        // The loading flag and the saved position are set at once, before the delayed navigation,
        // so both are already set when the route change happens.
        loadIssueHandler.get()!!.value = true
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, newTest.get()!![index].book_num)
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            newTest.get()!![index].chapter_num
        )
        utils.libearyChapterNo = newTest.get()!![index].chapter_num

        // The delayed task runs on the main thread 500 ms later and reads newTest and viewModel
        // again at that point, so it uses whatever list is held then. Numbers go into the route
        // zero-based, unlike the copied text: book 3, chapter 2 and verse 15 give "<home route>/3
        // /2 /Name /15", with a space before each slash.
        Handler(Looper.getMainLooper()).postDelayed({
            navController.navigate(
                "${Screen.home.route}/${newTest.get()!![index].book_num} /${newTest.get()!![index].chapter_num} /${
                    viewModel.get()!!.getBookname(
                        newTest.get()!![index].book_num
                    )
                } /${newTest.get()!![index].verse_num}"
            )
        }, 500)
    }
}
