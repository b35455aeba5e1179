/*
 * Supplies the content that shows Imageedit: it sets utils.screenBackCondition, reads five string
 * arguments from the back-stack entry and passes them on with the controller, activity and the
 * EditImageViewModel given to the factory.
 */
package com.sky.malayalambible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.EditImageViewModel
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.Imageedit

/**
 * viewmodel is captured by the lambda, so every composition of this destination gets the same
 * instance the caller supplied.
 */
internal fun SetUpNavgitionSetUpNavigationClosure1x33(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewmodel: EditImageViewModel
): @Composable (NavBackStackEntry) -> Unit =
    { it: NavBackStackEntry ->
        utils.screenBackCondition = "Imageeditor"
        val index = it.arguments!!.getString("index")
        val indexx = it.arguments!!.getString("indextext")
        val bknum = it.arguments!!.getString("booknum")
        val chpnum = it.arguments!!.getString("chapternum")
        val querytextt = it.arguments!!.getString("BibleViewModels")
        Imageedit(
            navController, mainActivity, index, indexx,
            viewmodel, bknum, chpnum, querytextt
        )
    }
