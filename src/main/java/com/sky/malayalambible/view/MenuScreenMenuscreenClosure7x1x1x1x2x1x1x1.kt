/*
 * Handles a tap on a numbered entry. It saves index as the chapter and booknumber as the book, and
 * resets the stored verse to 0. It then sets the state in counter to false, starts hiding the
 * bottom sheet, and turns on the loader flag. Half a second later it navigates to the home route
 * on the main thread.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuScreenMenuscreenClosure7x1x1x1x2x1x1x1(
    private val mainActivity: MainActivity,
    private val index: Int,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val scope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController
) : Function0<Unit> {

    /**
     * Every reference must hold a value before this runs, since each get() is followed by !! and a
     * null would throw.
     */
    override fun invoke() {
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknumber)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        counter.get()!!.value = false

        // launch returns at once, so the loader flag is set while the sheet is still hiding.
        scope.get()!!.launch {
            booknames.hide()
        }
        menuscreenToHomeLoader.get()!!.value = true
        // The navigation is posted, so it runs only after this method has returned, about 500 ms
        // later.
        Handler(Looper.getMainLooper()).postDelayed({
            // The route gets four extra path segments, each the literal text "null" followed by a
            // space.
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }, 500L)
    }
}
