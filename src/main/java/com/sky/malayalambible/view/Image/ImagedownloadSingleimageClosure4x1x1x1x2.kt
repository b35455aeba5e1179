/*
 * Click action that opens the modal bottom sheet for the image on the pager's current page. The
 * list and pager are read through atomic references at click time, and that page's image_id is
 * stored in the shared imageid before show() runs.
 */
package com.sky.malayalambible.view.image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
internal class ImagedownloadSingleimageClosure4x1x1x1x2(
    private val urlwithad: AtomicReference<ArrayList<nativead_model>?>,
    private val coroutineScope: CoroutineScope,
    private val getindex: AtomicReference<PagerState?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // No list, or an empty one, means the click does nothing.
        if (urlwithad.get().isNullOrEmpty()) {
            return
        }
        coroutineScope.launch {
            // Needs a set pager whose currentPage is within the list.
            imageid = urlwithad.get()!![getindex.get()!!.currentPage].image_id
            sheetState.show()
        }
    }
}
