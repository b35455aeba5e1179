/*
 * A click callback that records which wallpaper the pager is showing, then opens the modal bottom
 * sheet for it.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.view.image.imageid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WallpaperDownloadWallpaperdownloadClosure3x1x1x2(
    private val coroutineScope: CoroutineScope,
    private val urlwithad: ArrayList<nativead_model>,
    private val getindex: PagerState,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        // show() is a suspend call, so launching in the held scope lets it run from a plain,
        // non-suspending callback.
        coroutineScope.launch {
            // Set before show() so the sheet sees the right image. For example, currentPage 2
            // stores urlwithad[2].image_id. A page past the list's end throws.
            imageid = urlwithad[getindex.currentPage].image_id
            sheetState.show()
        }
    }

}
