/*
 * Composable closure for one pager page: it emits two dialogs from shared AtomicReference holders,
 * then loads the favourite wallpaper at index. Every holder must be set before the closure is
 * invoked, because each get() is asserted non-null. The list must also hold an element at index.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal class WallfavWallpaperfavouriteClosure2x3x1(private val mainActivity: MainActivity, private val alertsett: AtomicReference<MutableState<Boolean>?>, private val getalldata: AtomicReference<List<wallpaper_favourite>?>, private val pagerState: AtomicReference<PagerState?>, private val circlealert: AtomicReference<MutableState<Boolean>?>, private val alert: AtomicReference<MutableState<Boolean>?>, private val index: Int) {

    @Composable
    operator fun invoke() {
        // The holders are read at each composition rather than at construction, so they can be
        // filled after this object is built.
        wallpapersetalert1(mainActivity, alertsett.get()!!, getalldata.get()!!, pagerState.get()!!, circlealert.get()!!)
        SimpleAlertDialog2(mainActivity, alert.get()!!)



        // FillBounds stretches the image to the layout size and ignores its aspect ratio; the
        // empty description gives it no spoken label.
        SubcomposeAsyncImage(model = getalldata.get()!![index].favourite_imageurl, contentDescription = "", contentScale = ContentScale.FillBounds
        ) {
            SubcomposeAsyncImageContent()
        }
    }

}
