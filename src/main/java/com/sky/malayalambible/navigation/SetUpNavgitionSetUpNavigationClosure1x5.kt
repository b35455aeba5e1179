/*
 * Composes menuscreenHome after resetting shared state: it sets the back handler and condition
 * tags in utils, clears oneTimeCall and demourl, and gives the screen a remembered mutable string.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.demourl
import com.sky.malayalambible.view.menuscreenHome
import com.sky.malayalambible.view.oneTimeCall
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x5(
    navController: NavHostController,
    mainActivity: MainActivity
): @Composable (NavBackStackEntry) -> Unit =
    { _: NavBackStackEntry ->
        utils.screenBackHandler = "Menu"
        oneTimeCall = false
        utils.screenBackCondition = "menuscreenHome"
        val data = remember {
            // remember keeps one MutableState across recompositions of this destination, so a
            // value written into it survives instead of reverting to the initial one; the println
            // logs that value on each composition.
            mutableStateOf("")
        }
        demourl = ""

        println("playvalue ${data.value}")
        menuscreenHome(navController, mainActivity, data)
    }
