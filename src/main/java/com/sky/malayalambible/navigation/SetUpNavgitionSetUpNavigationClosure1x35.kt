/*
 * Composes textquoteseditor, passing the category id, category name and index read from the
 * back-stack entry, after setting utils.screenBackCondition.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.TextQuotes.textquoteseditor
import com.sky.malayalambible.view.utils

internal fun SetUpNavgitionSetUpNavigationClosure1x35(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { it: NavBackStackEntry ->
        utils.screenBackCondition = "textquoteseditor"
        val imagecategoryid = it.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = it.arguments?.getString("imagecategoryname").toString()
        val index = it.arguments?.getString("index").toString()
        textquoteseditor(
            mainActivity,
            navController,
            imagecategoryid,
            imagecategoryname,
            index
        )
    }
