/*
 * Stores true under the "onetimeshowhomescreen" key through utils.sharedHelper, sets the shared
 * loading flag, and then navigates to the home route 500 ms later with the literal text null in
 * all four argument slots.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x5x1x1(
    private val mainActivity: MainActivity,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        // The reference must already hold a state, or the !! throws. The flag is set before the
        // delayed navigation is queued.
        loadIssueHandler.get()!!.value = true
        val handler = Handler(Looper.getMainLooper())
        // postDelayed on the main looper runs the navigation on the UI thread. NavController
        // requires the UI thread.
        handler.postDelayed({
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }, 500)
    }
}
