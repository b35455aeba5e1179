/*
 * Handler that copies the video id currently held in vid into the shared imageid variable, then
 * shows the modal bottom sheet from a launched coroutine.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.view.image.imageid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class NewvideoplayVideoPlayClosure2x1x2(
    private val vid: AtomicReference<MutableState<String>?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Remember the current video id, then open the bottom sheet
        imageid = vid.get()!!.value.toString()
        // imageid is assigned synchronously before this launch, so it is already set when show()
        // starts.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
