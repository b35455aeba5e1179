/*
 * Handles a chosen link by storing it as the shared URL and then opening the web-view bottom
 * sheet.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LoginLoginViewButtonClosure1x2x1x1(
    private val baseUrl: MutableState<String>,
    private val wevViewScope: CoroutineScope,
    private val wevViewpageBottom: ModalBottomSheetState
):(String)->Unit {
    override fun invoke(link: String) {
        // The URL is set before show() is launched, so it is already in place when the sheet's
        // content loads.
        baseUrl.value = link
        // show() suspends, which is why it runs in a coroutine launched in the given scope.
        wevViewScope.launch {
            wevViewpageBottom.show()
        }
    }
}
