/*
 * Acts as a no-argument callback that prints the device identifier with imageid, calls reportApi
 * with the activity, and then hides the bottom sheet.
 */
package com.sky.malayalambible.view.image

import androidx.compose.material.ModalBottomSheetState

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImagedownloadBottomSheetimageClosure1x1x1x3(
    private val mainActivity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        println("deviceid ${utils.GetDevice_UDID(mainActivity)} $imageid")
        reportApi(mainActivity)
        // hide() is a suspend call, so it runs in a launched coroutine, and invoke returns before
        // the sheet finishes hiding.
        coroutineScope.launch { sheetState.hide() }
    }

}
