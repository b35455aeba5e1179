/*
 * Click handler that, when invoked, passes the held activity and the fixed text "Report" to
 * initShareIntent.
 */
package com.sky.malayalambible.view.wallpaper

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.initShareIntent

internal class WallpaperDownloadBottomSheetClosure1x1x1x5x1(private val mainActivity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        initShareIntent(mainActivity, "Report")
    }
}
