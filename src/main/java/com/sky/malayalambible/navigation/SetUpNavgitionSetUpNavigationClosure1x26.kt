/*
 * Takes the videoimage and id arguments from the back stack entry and draws favvideo with them,
 * after setting the shared back-condition tag.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.favvideo

internal class SetUpNavgitionSetUpNavigationClosure1x26(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "videofavScreen"
        // Each read dereferences arguments with !!, so a missing bundle throws before favvideo
        // runs; a missing key yields text, for example no id gives favvideo the string "null".
        val videoimage = it.arguments!!.getString("videoimage").toString()
        val id = it.arguments!!.getString("id").toString()
        favvideo(navController, mainActivity = mainActivity, videoimage, id)

    }
}
