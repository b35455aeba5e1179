/*
 * Click handler that, when online, passes the current page's image URL to wallbitmap with the flag
 * pair false, true; when offline it only shows the no-internet toast and calls nothing else.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils

internal class WallfavWallpapersetalert1Closure2x1x1x3(
    val mainActivity: MainActivity,
    val getallWall: List<wallpaper_favourite>,
    val pager: PagerState,
    val circlealert: MutableState<Boolean>,
    val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (checkForInternet(mainActivity)) {
            // The current page indexes getallWall directly, so a page past the end of the list
            // throws IndexOutOfBoundsException before wallbitmap runs.
            wallbitmap(
                mainActivity,
                getallWall[pager.currentPage].favourite_imageurl,
                circlealert, false,
                true,
                openDialog
            )
        } else utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
    }
}
