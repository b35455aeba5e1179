/*
 * Marks the home screen as already shown in shared preferences and sets the loading state to true.
 * It then navigates home half a second later, passing four null route segments.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.navigation.Screen

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x1x1x1(val mainActivity: MainActivity, private val loadIssueHanlder: AtomicReference<MutableState<Boolean>?>, val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        loadIssueHanlder.get()!!.value = true
        // Posted to the main looper, so the navigation runs on the UI thread after the loading
        // flag has had time to take effect.
        Handler(Looper.getMainLooper()).postDelayed({
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }, 500L)
    }
}
