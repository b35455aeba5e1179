/*
 * Click handler that opens the saved verse at index. First it sets the load flag to true. It then
 * stores the record's book and chapter numbers with utils.sharedHelper under utils.booknum_key and
 * utils.chapternum. Next it posts a navigation to the home route, to run on the main thread 500 ms
 * later. Last, it copies the chapter into utils.libearyChapterNo.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x3(
    private val LoadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val LiveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val navController: NavHostController,
    private val BibleViewModels: BibleViewModel
) : () -> Unit {
    override fun invoke() {
        // The load flag is set before anything else, and this throws NullPointerException if
        // LoadIssueHanlder holds null.
        LoadIssueHanlder.get()!!.value = true
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            LiveverseColor[index].booknum
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            LiveverseColor[index].chapternum
        )
        // Open the saved verse in the reader after a short delay
        val handler = Handler(Looper.getMainLooper())
        // postDelayed returns at once, so the libearyChapterNo assignment below runs before the
        // navigation does. The runnable reads LiveverseColor[index] when it runs, not when the
        // click happens.
        handler.postDelayed(Runnable {
            // The numbers go into the route raw, with no +1. For booknum 3, chapternum 5 and
            // versenum 12, the route is the home route followed by "/3 /5 /", the book name, "
            // /12". The space before each slash after the first is part of the string.
            navController.navigate(
                Screen.home.route + "/" + LiveverseColor[index].booknum + " /" + LiveverseColor[index].chapternum + " /" + BibleViewModels.getBookname(
                    LiveverseColor[index].booknum
                ) + " /" + LiveverseColor[index].versenum
            )
        }, 500)
        utils.libearyChapterNo = LiveverseColor[index].chapternum
    }
}
