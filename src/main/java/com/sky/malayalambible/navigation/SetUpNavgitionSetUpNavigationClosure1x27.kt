/*
 * Reads the index and value arguments from the entry and draws wallpaperdownload with them, after
 * tagging the shared back-condition field; the constructor takes the activity before the
 * controller.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.wallpaperdownload

internal class SetUpNavgitionSetUpNavigationClosure1x27(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "wallpapersdownloadScreen"

        // Safe calls mean a missing bundle gives null here instead of throwing; the toString calls
        // below then turn either null into the text "null".
        val index = it.arguments?.getString("index")
        val wallpapers = it.arguments?.getString("value")
        wallpaperdownload(index.toString(), mainActivity, navController, wallpapers.toString())
    }
}
