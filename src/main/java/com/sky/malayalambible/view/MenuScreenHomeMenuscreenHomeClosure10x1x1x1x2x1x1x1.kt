/*
 * Handles a tap on a chapter. It writes the chapter index, book number and a zero verse into the
 * shared preferences helper. Then it clears the shared flag, hides the bottom sheet and shows the
 * loader. After a half-second delay it navigates to the home route. Every AtomicReference must
 * hold a value when the tap happens, since each one is dereferenced with !!.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class MenuScreenHomeMenuscreenHomeClosure10x1x1x1x2x1x1x1(
  val mainActivity: MainActivity,
  val index: Int,
  val counter: AtomicReference<MutableState<Boolean>?>,
  val scope: AtomicReference<CoroutineScope?>,
  val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
  val booknames: ModalBottomSheetState,
  val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Resets the stored verse to 0, so the next read of that key starts from the chapter's
        // first verse.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknumber)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        counter.get()!!.value = false

        // hide() is a suspend function, so it has to run in a coroutine. It is launched without
        // waiting, and the lines after it run before the sheet finishes hiding.
        scope.get()!!.launch {
            booknames.hide()
        }
        // The loader is switched on before the delayed navigation, so it stays visible during the
        // 500 ms wait.
        menuscreenToHomeLoader.get()!!.value = true


        // Posting to the main looper runs navigate on the UI thread after 500 ms.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Each ${null} inserts the literal text "null" into the route string.
            navController.navigate(Screen.home.route + "/${null} " + "/${null} " + "/${null}" + " /${null}")
        }, 500)
    }
}
