/*
 * Builds the composable content for one navigation destination: it records a back-condition tag in
 * utils, pulls the verse index, book, chapter and query strings from the back-stack entry's
 * arguments, and hands them to verseimage with the activity and controller.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.verseimage

/**
 * The returned lambda runs again on every recomposition, so the tag write and argument reads
 * repeat each time.
 */
internal fun SetUpNavgitionSetUpNavigationClosure1x32(
    mainActivity: MainActivity,
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit =
    { it: NavBackStackEntry ->
        utils.screenBackCondition = "quotesImage"
        val string = it.arguments?.getString("imagecategoryid").toString()
        val string2 = it.arguments?.getString("imagecategoryname").toString()
        val index = it.arguments!!.getString("indextext")
        val bknum = it.arguments!!.getString("booknum")
        val chpnum = it.arguments!!.getString("chapternum")
        val querytextt = it.arguments!!.getString("BibleViewModels")
        verseimage(mainActivity, navController, index, bknum, chpnum, querytextt)
    }
