/*
 * A no-argument callback that hides the bottom sheet and then calls reportApi with the activity.
 */
package com.sky.malayalambible.view.video

import androidx.compose.material.ModalBottomSheetState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.image.reportApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewvideoplayBottomSheetvideoClosure1x1x1x1 (private val coroutineScope: CoroutineScope, private val mainActivity: MainActivity, private val sheetState: ModalBottomSheetState) : () -> Unit{
    override fun invoke() {
        // hide suspends, so reportApi runs before the sheet has finished hiding.
        coroutineScope.launch { sheetState.hide() }
        reportApi(mainActivity)
    }
}
