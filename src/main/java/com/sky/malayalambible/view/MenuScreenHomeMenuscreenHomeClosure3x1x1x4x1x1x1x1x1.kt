/*
 * Handles a tap on the book at position index in the readName list, and utils.APPTYPE picks one of
 * two paths. When it is 1, the selection is stored in top-level variables and counter is set to
 * true. Any other value resets the saved verse and chapter and saves the book number. It then
 * hides the sheet, sets the loader flag and navigates to the home route after a delay.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x1(
    private val index: Int,
    private val readName: AtomicReference<List<Book>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val scope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Only the value 1 takes this branch.
        if (utils.APPTYPE == 1) {

            booknumber = index
            // Index must be in the list's range, and the list must be set, or this throws.
            booktitle_toalerttop = readName.get()!![index].title
            no_of_chapter = readName.get()!![index].chapter_count
            counter.get()!!.value = true

        } else {

            // The getInt calls that follow each put discard their results.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            // Saves the entry's book_num field, not its list position, so index 0 saves whatever
            // book_num that row holds.
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, readName.get()!![index].book_num)
            utils.sharedHelper.getInt(mainActivity, utils.booknum_key)


            // Hiding is a suspend call, so it is launched here and does not block the delay below.
            scope.get()!!.launch {
                booknames.hide()
            }
            // The route change is posted to the main looper to run 500 ms later, after the sheet
            // has begun to hide.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                navController.navigate("${Screen.home.route}/null /null /null /null")
            }, 500)
            // Set right away, so the loader flag is already true for the whole 500 ms wait.
            menuscreenToHomeLoader.get()!!.value = true



        }

    }
}
