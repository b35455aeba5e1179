/*
 * Reads the index argument from the back stack entry and passes it, with the held controller and
 * activity, to favouritequotes after writing this screen's tag into the shared utils field.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.image.favouritequotes
import com.sky.malayalambible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x23(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "FavScreen"
        // This throws if the entry has no argument bundle; a bundle without an index key yields
        // the text "null" through toString, not a null.
        val index = it.arguments!!.getString("index").toString()
        favouritequotes(navController, mainActivity = mainActivity, index)
    }
}
