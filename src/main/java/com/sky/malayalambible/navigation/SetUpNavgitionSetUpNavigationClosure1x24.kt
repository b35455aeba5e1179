/*
 * Reads the index argument from the back stack entry and draws wallpaperfavourite with it, after
 * writing this screen's tag into the shared utils back-condition field.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.wallpaperfavourite

internal class SetUpNavgitionSetUpNavigationClosure1x24(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "wallapaperfavScreen"
        // The arguments!! throws NullPointerException when there is no bundle, while a missing
        // index key becomes the text "null", so wallpaperfavourite always gets a non-null string.
        val index = it.arguments!!.getString("index").toString()
        wallpaperfavourite(navController, mainActivity = mainActivity, index)
    }
}
