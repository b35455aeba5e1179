/*
 * A no-argument callback that, when invoked, hands the image URL of the pager's current page to
 * wallbitmap along with the shared progress and dialog states. If checkForInternet reports no
 * connection, it shows the no-internet toast instead.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils

internal class WallpaperDownloadWallpapersetalertClosure2x1x1x3(
    private val mainActivity: MainActivity,
    private val urlwithad: ArrayList<nativead_model>,
    private val getindex: PagerState,
    private val circlealert: MutableState<Boolean>,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setWallpaper()
    }
    fun setWallpaper() {
        // The page index is read from currentPage at call time, so the URL follows the page on
        // screen when the action fires. That index must lie within urlwithad, or the list lookup
        // throws.
        if (checkForInternet(mainActivity)) wallbitmap(
            mainActivity,
            urlwithad[getindex.currentPage].image_url,
            circlealert, false, true, openDialog
        )
        else utils.ToastMessage(
            mainActivity,
            mainActivity.resources.getString(R.string.no_internet_desc)
        )
    }
}
