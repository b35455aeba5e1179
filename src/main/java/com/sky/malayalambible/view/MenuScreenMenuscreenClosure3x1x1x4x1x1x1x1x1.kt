/*
 * Returns a click handler for the book at index in readName, with two paths chosen by
 * utils.APPTYPE. When it is 1, the chosen book's number, title and chapter count go into shared
 * variables and the counter flag is raised. Otherwise the TTS verse and the chapter are reset to 0
 * and the book number is saved to preferences. The booknames sheet is then hidden in a coroutine,
 * navigation to the home route is posted 500 ms later on the main looper, and the loader flag is
 * set at once.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.material.ExperimentalMaterialApi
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

@OptIn( ExperimentalMaterialApi::class)
internal fun MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x1(index:Int, readName: AtomicReference<List<Book>?>, counter: AtomicReference<MutableState<Boolean>?>, mainActivity: MainActivity, scope: AtomicReference<CoroutineScope?>, menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>, booknames: ModalBottomSheetState, navController: NavController): () -> Unit {
   return {
        if (utils.APPTYPE == 1) {
            booknumber = index
            // readName.get()!! throws if the list is unset, and get(index) throws if index is
            // outside the list.
            booktitle_toalerttop = readName.get()!!.get(index).title
            no_of_chapter = readName.get()!!.get(index).chapter_count
            counter.get()!!.value = true
        } else {
            //reset the current tts verse
          utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse,0)
            utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

            //reset chapter num
            utils.sharedHelper.putInt(mainActivity,  utils.chapternum, 0)
            utils.sharedHelper.getInt(mainActivity, utils.chapternum)

            //save book number
            utils.sharedHelper.putInt(mainActivity,  utils.booknum_key,readName.get()!!.get(index).book_num)
            utils.sharedHelper.getInt(mainActivity, utils.booknum_key)

            //menu screen sheetstate close
            scope.get()!!.launch {
                booknames.hide()
            }

            val handler = Handler(Looper.getMainLooper())
            val runnableCode = Runnable {
                navController.navigate(Screen.home.route +  "/null "+"/null "+"/null "+"/null")
            }
            handler.postDelayed(runnableCode, 500)

            // This runs before the delayed navigation, so the loader flag is already true during
            // the 500 ms wait.
            menuscreenToHomeLoader.get()!!.value=true

        }
    }
}
