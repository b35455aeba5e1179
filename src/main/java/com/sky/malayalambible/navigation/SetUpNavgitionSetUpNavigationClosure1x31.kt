/*
 * Collects four string arguments from the back stack entry and passes them in order to verseimage,
 * after setting the quotesImagecategory tag; the activity comes before the controller in both the
 * constructor and the call.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.verseimage

internal class SetUpNavgitionSetUpNavigationClosure1x31(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.screenBackCondition = "quotesImagecategory"

        // These values keep their nullable type, so a missing key reaches verseimage as null
        // rather than the text "null"; a missing bundle still throws at the !!.
        val index = it.arguments!!.getString("index")
        val booknum = it.arguments!!.getString("booknum")
        val chapternum = it.arguments!!.getString("chapternum")
        val BibleViewModels = it.arguments!!.getString("BibleViewModels")

        // Argument order matters because all four values are strings: swapping booknum and
        // chapternum would still compile but would send each value to the wrong parameter.
        verseimage(
            mainActivity,
            navController,
            index,
            booknum,
            chapternum,
            BibleViewModels
        )
    }
}
