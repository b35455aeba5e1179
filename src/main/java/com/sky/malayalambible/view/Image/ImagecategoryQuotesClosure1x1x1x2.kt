/*
 * A click callback that saves a page number derived from the pager into utils.myLibraryFav_Screen
 * and then opens the mylib route.
 */
package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

class ImagecategoryQuotesClosure1x1x1x2 (
    private val pagerState: PagerState,
    private val navController: NavHostController
) : () -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke() {
        // Page 0 stores 3 and page 1 stores 4; this is assigned before navigate runs.
        utils.myLibraryFav_Screen = pagerState.currentPage + 3
        navController.navigate(Screen.mylib.route)
    }
}
